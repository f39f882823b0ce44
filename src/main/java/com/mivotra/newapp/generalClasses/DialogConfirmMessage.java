/*
 * Dialog that shows dialog_confirm_message. ButterKnife.bind connects the button with id
 * btn_cancel to onClickConfirm, which dismisses the dialog.
 */
package com.mivotra.newapp.generalClasses;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.R;

/**
 * A dialog on the layout dialog_confirm_message; its button closes it.
 */
public class DialogConfirmMessage extends Dialog {

    public DialogConfirmMessage(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm_message);
        // Must follow setContentView so the button exists when it is bound.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickConfirm() {
        dismiss();
    }
}

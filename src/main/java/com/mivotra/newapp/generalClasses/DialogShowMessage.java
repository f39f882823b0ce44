/*
 * Shows error and success messages in one reusable Dialog built from the given context. Each
 * method sets the matching layout as the content, fills tv_message, shows the dialog, and makes
 * btn_cancel dismiss it. dialogErrorBack also pops the activity's fragment back stack after
 * dismissing. Calling any method again replaces the previous content on the same dialog.
 */
package com.mivotra.newapp.generalClasses;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class DialogShowMessage {


    /**
     * One dialog serves every call, so a new message replaces one still on screen instead of
     * stacking.
     */
    Dialog dialog;
    Context context;


    public DialogShowMessage(Context context) {
        dialog = new Dialog(context);
        this.context = context;
    }


    public void dialogError(
            String message) {


        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight textViewMessage = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);

        textViewMessage.setText(message);
        dialog.show();
        // Setting the listener after show still works, since the button exists once setContentView
        // has run.
        btn_cancel.setOnClickListener(view -> dialog.dismiss());


    }

    public void dialogErrorBack(
            String message, FragmentActivity fragmentActivity) {


        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight textViewMessage = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);

        textViewMessage.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            // Dismissing first and then popping closes the dialog and returns to the previous
            // fragment on one tap.
            dialog.dismiss();
            fragmentActivity.getSupportFragmentManager().popBackStack();
        });


    }

    public void dialogSuccess(
            String message) {


        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight textViewMessage = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        textViewMessage.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(view -> dialog.dismiss());


    }


}

/*
 * Fills the three bound fields of CashUTopUpFragment and wires the submit button to inquiryCash
 * through a ButterKnife DebouncingOnClickListener. The button view is kept in a field so that
 * unbind can detach its listener; unbind also nulls the bound fields and the target.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CashUTopUpFragment_ViewBinding implements Unbinder {
    private CashUTopUpFragment target;

    private View view7f0a0067;

    @UiThread
    public CashUTopUpFragment_ViewBinding(final CashUTopUpFragment target, View source) {
        this.target = target;

        View view;
        target.et_AccountNum = Utils.findRequiredViewAsType(source, R.id.et_AccountNum, "field 'et_AccountNum'", EditText.class);
        target.et_et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_et_amount'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        // findRequiredView throws if the submit button is absent, naming the method it would call.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiryCash'");
        view7f0a0067 = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so one tap triggers at most one inquiry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.inquiryCash();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CashUTopUpFragment target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_AccountNum = null;
        target.et_et_amount = null;
        target.layout = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // holds the fragment.
        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}

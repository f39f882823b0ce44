/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes
 * submit-button clicks to target.inquiry(). The constructor looks up the spinner, number field and
 * scroll view by id and fails if any is missing or of another type. unbind nulls those fields and
 * removes the click listener.
 */
package com.mivotra.newapp.TopUp;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class OrangeRechargeCreditFragment_ViewBinding implements Unbinder {
    private OrangeRechargeCreditFragment target;

    /**
     * Held so that unbind can detach the listener from the submit button.
     */
    private View view7f0a0067;

    @UiThread
    public OrangeRechargeCreditFragment_ViewBinding(OrangeRechargeCreditFragment target, View source) {
        this.target = target;

        View view;
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_topup, "field 'spinner'", Spinner.class);
        target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
        view7f0a0067 = view;
        // Clicks go through DebouncingOnClickListener before reaching inquiry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inquiry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrangeRechargeCreditFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.etBillingAccount = null;
        target.layout = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}

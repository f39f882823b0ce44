/*
 * Connects the fragment's four bound fields to their views by id with type checks, and makes
 * btn_submit call inquiry() through a debouncing click listener; unbind reverses both.
 */
package com.mivotra.newapp.generalfacilities.etisalat_referral;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class EtisalatReferralBookingNumber_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private EtisalatReferralBookingNumber target;

    /**
     * Keeps the submit button so unbind can remove its click listener.
     */
    private View view7f0a0067;

    public EtisalatReferralBookingNumber_ViewBinding(final EtisalatReferralBookingNumber target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_available_numbers, "field 'spinner'", Spinner.class);
        target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
        target.wrapperSpinnerNumbers = Utils.findRequiredViewAsType(source, R.id.ln_spinner_available_numbers, "field 'wrapperSpinnerNumbers'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
        view7f0a0067 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
        // duplicate inquiries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inquiry();
            }
        });
    }

    @Override
    public void unbind() {
        EtisalatReferralBookingNumber target = this.target;
        // Calling unbind twice throws here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.etBillingAccount = null;
        target.wrapperSpinnerNumbers = null;
        target.layout = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}

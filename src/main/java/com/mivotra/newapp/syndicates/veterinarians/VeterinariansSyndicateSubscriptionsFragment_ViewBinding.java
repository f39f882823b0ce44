/*
 * Binds the fragment's views by id and routes a submit button click to the fragment's inquiry(),
 * using a listener that drops rapid repeat clicks. The constructor writes straight into the
 * fragment's fields. unbind clears those fields and the listener, and may run only once.
 */
package com.mivotra.newapp.syndicates.veterinarians;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class VeterinariansSyndicateSubscriptionsFragment_ViewBinding implements Unbinder {
    private VeterinariansSyndicateSubscriptionsFragment target;

    /**
     * Kept so unbind can detach the click listener from the button.
     */
    private View btnSubmit;

    public VeterinariansSyndicateSubscriptionsFragment_ViewBinding(VeterinariansSyndicateSubscriptionsFragment target, View source) {
        this.target = target;

        // A required lookup fails with the quoted field name when the id is missing or the view
        // has another type.
        target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
        target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
        btnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inquiry();
            }
        });
    }

    @Override
    public void unbind() {
        VeterinariansSyndicateSubscriptionsFragment target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBillingAccount = null;
        target.tvBillingAccount = null;
        target.layout = null;

        btnSubmit.setOnClickListener(null);
        btnSubmit = null;
    }
}

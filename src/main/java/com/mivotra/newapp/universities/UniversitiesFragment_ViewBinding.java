/*
 * Connects the fragment's four bound views and its submit button to an inflated layout, and clears
 * them again on unbind.
 */
package com.mivotra.newapp.universities;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class UniversitiesFragment_ViewBinding implements Unbinder {
    private UniversitiesFragment target;

    private View viewBtnSubmit;

    /**
     * Each required view must exist in source with the expected type, or the lookup throws and
     * names the field.
     */
    public UniversitiesFragment_ViewBinding(UniversitiesFragment target, View source) {
        this.target = target;

        target.lblBillingAccount = Utils.findRequiredViewAsType(source, R.id.lbl_billing_account, "field 'lblBillingAccount'", TextView.class);
        target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etBillingAccount'", EditText.class);
        target.spSearchTypes = Utils.findRequiredViewAsType(source, R.id.sp_search_types, "field 'spSearchTypes'", Spinner.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        viewBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
        // The debouncing listener drops rapid repeat clicks and calls the no-argument inquiry().
        viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inquiry();
            }
        });
    }

    @Override
    public void unbind() {
        UniversitiesFragment target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblBillingAccount = null;
        target.etBillingAccount = null;
        target.spSearchTypes = null;
        target.layout = null;

        // Removing the listener drops the click callback's reference to the fragment.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}

/*
 * Connects MisrLifeOperationsFragment to its inflated layout. The constructor looks up each
 * annotated view by id, casts it to the field's type and assigns it to the fragment, then wires
 * the submit button to call submit. unbind reverses this by clearing those fields and the button's
 * listener, and it can run only once per binding.
 */
package com.mivotra.newapp.insuranceCompanies;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class MisrLifeOperationsFragment_ViewBinding implements Unbinder {
    private MisrLifeOperationsFragment target;

    /**
     * Kept so unbind can remove the click listener it sets.
     */
    private View btnSubmitView;

    public MisrLifeOperationsFragment_ViewBinding(final MisrLifeOperationsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.et_Policy_Number = Utils.findRequiredViewAsType(source, R.id.et_Policy_Number, "field 'et_Policy_Number'", EditText.class);
        target.et_billing_account = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'et_billing_account'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        target.PolicyNumber_txt = Utils.findRequiredViewAsType(source, R.id.PolicyNumber_txt, "field 'PolicyNumber_txt'", CustomTextViewLight.class);
        target.Policy_Number_txt_valid = Utils.findRequiredViewAsType(source, R.id.Policy_Number_txt_valid, "field 'Policy_Number_txt_valid'", CustomTextViewLight.class);
        target.clientNumber = Utils.findRequiredViewAsType(source, R.id.clientNumber, "field 'clientNumber'", CustomTextViewLight.class);
        target.clientNumberHint = Utils.findRequiredViewAsType(source, R.id.clientNumberHint, "field 'clientNumberHint'", CustomTextViewLight.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        btnSubmitView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so submit
        // is not called twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        MisrLifeOperationsFragment target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_Policy_Number = null;
        target.et_billing_account = null;
        target.layout = null;
        target.PolicyNumber_txt = null;
        target.Policy_Number_txt_valid = null;
        target.clientNumber = null;
        target.clientNumberHint = null;

        // Removing the listener drops the button's reference to the fragment.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}

/*
 * Connects a fragment's view fields and its submit button to an inflated layout tree, and
 * disconnects them later. The constructor looks up each required view by id, casts it and stores
 * it in the target fragment. It then wires the button's click to the fragment's submit method.
 * unbind clears those fields and the listener, and it works only once.
 */
package com.mivotra.newapp.generalfacilities.petrotrade;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class PetrotradeOperationFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind call is detected.
     */
    private PetrotradeOperationFragment target;

    /**
     * Kept only so unbind can detach the click listener set in the constructor.
     */
    private View view7f0a0067;

    public PetrotradeOperationFragment_ViewBinding(final PetrotradeOperationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name is used in that error message.
        target.ln_Add_Reading = Utils.findRequiredViewAsType(source, R.id.ln_Add_Reading, "field 'ln_Add_Reading'", LinearLayout.class);
        target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
        target.et_current_reading = Utils.findRequiredViewAsType(source, R.id.et_current_reading, "field 'et_current_reading'", EditText.class);
        target.et_meter_no = Utils.findRequiredViewAsType(source, R.id.et_meter_no, "field 'et_meter_no'", EditText.class);
        target.meterNoWrapper = Utils.findRequiredViewAsType(source, R.id.meterNoWrapper, "field 'meterNoWrapper'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view7f0a0067 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not call submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        PetrotradeOperationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at the check above.
        this.target = null;

        target.ln_Add_Reading = null;
        target.ln_amount = null;
        target.et_amount = null;
        target.et_transactionId = null;
        target.et_current_reading = null;
        target.et_meter_no = null;
        target.meterNoWrapper = null;
        target.layout = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}

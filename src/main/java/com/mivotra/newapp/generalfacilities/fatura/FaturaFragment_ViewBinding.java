/*
 * Connects a FaturaFragment to its inflated view. The constructor looks up five required views by
 * id and stores them in the fragment's fields. It also attaches a debounced click listener to the
 * submit button that calls the fragment's submit method. unbind reverses all of this, and it may
 * run only once per binding.
 */
package com.mivotra.newapp.generalfacilities.fatura;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class FaturaFragment_ViewBinding implements Unbinder {
    private FaturaFragment target;

    /**
     * Kept only so that unbind can remove the submit button's click listener. It is never stored
     * on the fragment.
     */
    private View view7f0a0067;

    public FaturaFragment_ViewBinding(final FaturaFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has a different
        // type. A missing view therefore fails at binding time rather than leaving a null field.
        target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        target.spinner_bills_main = Utils.findRequiredViewAsType(source, R.id.spinner_bills_main, "field 'spinner_bills_main'", Spinner.class);
        target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
        target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view7f0a0067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        FaturaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means a second unbind call fails at the check
        // above.
        this.target = null;

        target.et_transactionId = null;
        target.layout = null;
        target.spinner_bills_main = null;
        target.nationalNumber = null;
        target.nationalNumberHint = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}

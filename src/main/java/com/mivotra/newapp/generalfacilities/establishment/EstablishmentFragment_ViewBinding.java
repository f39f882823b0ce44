/*
 * Wires the establishment form's views into EstablishmentFragment's fields and sends taps on the
 * submit button to its submit method. unbind later releases those references and the listener. The
 * constructor must run after the fragment's layout is inflated, because each lookup searches
 * source for its id.
 */
package com.mivotra.newapp.generalfacilities.establishment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class EstablishmentFragment_ViewBinding implements Unbinder {
    private EstablishmentFragment target;

    /**
     * Kept only so that unbind can detach the click listener from the submit button.
     */
    private View view7f090089;

    public EstablishmentFragment_ViewBinding(final EstablishmentFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id or the view is not of the given
        // class, so a layout that drops one of these ids fails at bind time.
        target.ln_Add_Reading = Utils.findRequiredViewAsType(source, R.id.ln_Add_Reading, "field 'ln_Add_Reading'", LinearLayout.class);
        target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
        target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
        target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view7f090089 = view;
        // ButterKnife's debouncing listener ignores a click that follows too closely on an earlier
        // one, so a quick double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        EstablishmentFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ln_Add_Reading = null;
        target.ln_amount = null;
        target.et_amount = null;
        target.et_transactionId = null;
        target.layout = null;

        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}

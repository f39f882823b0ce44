/*
 * Binds CairoChamberFragment's two inputs and its scroll layout from a source view, failing if any
 * is absent. Submit-button clicks go to initSubmit through a debouncing listener. unbind clears
 * those fields and the listener, and may run only once.
 */
package com.mivotra.newapp.cairoChamber;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CairoChamberFragment_ViewBinding implements Unbinder {
    private CairoChamberFragment target;

    /**
     * Submit button kept so unbind can remove its click listener.
     */
    private View view7f0a0067;

    public CairoChamberFragment_ViewBinding(final CairoChamberFragment target, View source) {
        this.target = target;

        View view;
        target.et_payment_code = Utils.findRequiredViewAsType(source, R.id.et_payment_code, "field 'et_payment_code'", EditText.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'initSubmit'");
        view7f0a0067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.initSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        CairoChamberFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_payment_code = null;
        target.et_mobile = null;
        target.layout = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}

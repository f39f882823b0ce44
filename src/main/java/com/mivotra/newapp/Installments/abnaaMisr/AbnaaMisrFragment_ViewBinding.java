/*
 * Connects AbnaaMisrFragment's annotated fields to views in the inflated layout and routes
 * btn_submit clicks to submit(), and unbind clears them again. The constructor needs the inflated
 * view, and unbind may run only once.
 */
package com.mivotra.newapp.Installments.abnaaMisr;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class AbnaaMisrFragment_ViewBinding implements Unbinder {
    private AbnaaMisrFragment target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View view7f0a0067;

    public AbnaaMisrFragment_ViewBinding(final AbnaaMisrFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has another type, and names the
        // field in the message.
        target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
        target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
        target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view7f0a0067 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        AbnaaMisrFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_transactionId = null;
        target.layout = null;
        target.nationalNumber = null;
        target.nationalNumberHint = null;

        view7f0a0067.setOnClickListener(null);
        view7f0a0067 = null;
    }
}

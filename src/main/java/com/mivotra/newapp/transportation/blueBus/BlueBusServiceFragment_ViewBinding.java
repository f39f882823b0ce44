/*
 * Fills the fragment's three bound view fields from an inflated view by id and type, and clears
 * them again on unbind.
 */
package com.mivotra.newapp.transportation.blueBus;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class BlueBusServiceFragment_ViewBinding implements Unbinder {
    private BlueBusServiceFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the error names
     * the field.
     */
    public BlueBusServiceFragment_ViewBinding(BlueBusServiceFragment target, View view) {
        this.target = target;

        target.et_amount = Utils.findRequiredViewAsType(view, R.id.reference_number, "field 'et_amount'", EditText.class);
        target.btn_submit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
        target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", ScrollView.class);
    }

    @Override
    public void unbind() {
        BlueBusServiceFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_amount = null;
        target.btn_submit = null;
        target.layout = null;
    }
}

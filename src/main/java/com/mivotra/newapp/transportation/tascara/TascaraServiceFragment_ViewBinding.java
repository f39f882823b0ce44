/*
 * Attaches the fragment's three view fields to views in the inflated layout by id, and clears them
 * again on unbind. The lookups are required, so a missing id or wrong view type fails at bind time
 * rather than leaving a null field.
 */
package com.mivotra.newapp.transportation.tascara;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class TascaraServiceFragment_ViewBinding implements Unbinder {
  private TascaraServiceFragment target;

  public TascaraServiceFragment_ViewBinding(TascaraServiceFragment target, View source) {
    this.target = target;

    target.et_amount = Utils.findRequiredViewAsType(source, R.id.reference_number, "field 'et_amount'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TascaraServiceFragment target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_amount = null;
    target.btn_submit = null;
    target.layout = null;
  }
}

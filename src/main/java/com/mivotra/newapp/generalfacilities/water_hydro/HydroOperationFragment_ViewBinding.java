/*
 * Connects HydroOperationFragment to its inflated view. The constructor finds the edit text,
 * scroll view and submit button by id, and the button's clicks call target.submit(). unbind undoes
 * this once, and a second call throws IllegalStateException.
 */
package com.mivotra.newapp.generalfacilities.water_hydro;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class HydroOperationFragment_ViewBinding implements Unbinder {
  private HydroOperationFragment target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f0a0067;

  public HydroOperationFragment_ViewBinding(final HydroOperationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The debouncing listener filters rapid repeat clicks before calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    HydroOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

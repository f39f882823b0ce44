/*
 * Connects ElectricitySmartMeterFragment to its inflated view by filling its two bound fields and
 * routing submit-button taps to inquiry(). unbind undoes all three.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ElectricitySmartMeterFragment_ViewBinding implements Unbinder {
  private ElectricitySmartMeterFragment target;

  private View btnSubmit;

  public ElectricitySmartMeterFragment_ViewBinding(final ElectricitySmartMeterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or has another
    // view type.
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    btnSubmit = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling inquiry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    ElectricitySmartMeterFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.layout = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

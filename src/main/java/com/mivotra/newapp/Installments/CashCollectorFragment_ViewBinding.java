/*
 * Connects a CashCollectorFragment to its inflated view. The constructor fills etBillingAccount
 * and layout from required views and sends btn_submit clicks to checkData() through a debouncing
 * listener. unbind() may run only once; it clears those fields and the button's listener.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CashCollectorFragment_ViewBinding implements Unbinder {
  private CashCollectorFragment target;

  /**
   * Kept so unbind() can detach the listener set in the constructor.
   */
  private View view7f0a0067;

  public CashCollectorFragment_ViewBinding(final CashCollectorFragment target, View source) {
    this.target = target;

    View view;
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    // etAmount is not bound here. The fragment assigns it itself from its amount dialog.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'checkData'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkData();
      }
    });
  }

  @Override
  public void unbind() {
    CashCollectorFragment target = this.target;
    // Calling unbind() a second time throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

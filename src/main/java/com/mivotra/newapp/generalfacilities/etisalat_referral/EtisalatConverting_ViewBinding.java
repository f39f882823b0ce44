/*
 * Looks up the billing-account input, the mobile-number input and the scroll layout of the payment
 * form by id and stores them in the fragment's fields. It also wires the submit button to the
 * fragment's no-argument pay(). Each lookup throws if its id is missing. unbind clears those
 * fields and the listener, and throws if it is called twice.
 */
package com.mivotra.newapp.generalfacilities.etisalat_referral;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class EtisalatConverting_ViewBinding implements Unbinder {
  private EtisalatConverting target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View view7f090089;

  public EtisalatConverting_ViewBinding(final EtisalatConverting target, View source) {
    this.target = target;

    View view;
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'etMobileNumber'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    // The click goes to the no-argument pay(), which validates the input, and not to the
    // pay(String) overload that sends the request.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'pay'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    EtisalatConverting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.etMobileNumber = null;
    target.layout = null;

    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}

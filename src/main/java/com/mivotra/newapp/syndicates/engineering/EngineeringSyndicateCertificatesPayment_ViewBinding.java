/*
 * Finds six required views under a source view and stores them on an
 * EngineeringSyndicateCertificatesPayment screen, then routes debounced clicks on the submit
 * button to its inquiry method; unbind later clears those fields and the listener.
 */
package com.mivotra.newapp.syndicates.engineering;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class EngineeringSyndicateCertificatesPayment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared, so
   * a second unbind throws.
   */
  private EngineeringSyndicateCertificatesPayment target;

  /**
   * Kept so unbind can remove the submit button's click listener.
   */
  private View view7f0a0067;

  public EngineeringSyndicateCertificatesPayment_ViewBinding(
      final EngineeringSyndicateCertificatesPayment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails during binding if the id is absent or the view has another type,
    // naming the quoted field in the error.
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.etMemberShip = Utils.findRequiredViewAsType(source, R.id.et_member_ship, "field 'etMemberShip'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    target.spStatus = Utils.findRequiredViewAsType(source, R.id.sp_delivery_status, "field 'spStatus'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls inquiry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    EngineeringSyndicateCertificatesPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.tvBillingAccount = null;
    target.layout = null;
    target.etMemberShip = null;
    target.etMobileNumber = null;
    target.spStatus = null;

    // Dropping the listener releases the anonymous class that still refers to the screen.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

/*
 * Binds a DentalSyndicateCertificatesPayment's view fields to views found by id in a source view.
 * It also routes clicks on the submit button to the target's inquiry method through a debouncing
 * listener. unbind reverses this: it clears every bound field and the click listener, and it may
 * run only once.
 */
package com.mivotra.newapp.allGeneral;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class DentalSyndicateCertificatesPayment_ViewBinding implements Unbinder {
  private DentalSyndicateCertificatesPayment target;

  /**
   * Holds the submit button so unbind can detach its listener. It is set in the constructor and
   * nulled in unbind.
   */
  private View view7f0a0067;

  public DentalSyndicateCertificatesPayment_ViewBinding(
      final DentalSyndicateCertificatesPayment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so each of these ids must exist in the inflated layout.
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.etMemberShip = Utils.findRequiredViewAsType(source, R.id.et_member_ship, "field 'etMemberShip'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    target.spStatus = Utils.findRequiredViewAsType(source, R.id.sp_delivery_status, "field 'spStatus'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    DentalSyndicateCertificatesPayment target = this.target;
    // A second unbind finds target already null, because the first call cleared it, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.tvBillingAccount = null;
    target.layout = null;
    target.etMemberShip = null;
    target.etMobileNumber = null;
    target.spStatus = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

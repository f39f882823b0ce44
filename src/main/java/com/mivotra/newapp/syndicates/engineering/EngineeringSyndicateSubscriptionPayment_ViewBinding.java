/*
 * Connects the fragment's annotated fields to views looked up in the inflated layout, and routes
 * submit clicks to the fragment's inquiry(). unbind clears the fields and the listener.
 */
package com.mivotra.newapp.syndicates.engineering;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class EngineeringSyndicateSubscriptionPayment_ViewBinding implements Unbinder {
  private EngineeringSyndicateSubscriptionPayment target;

  private View submitView;

  public EngineeringSyndicateSubscriptionPayment_ViewBinding(
      final EngineeringSyndicateSubscriptionPayment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here; the quoted
    // description names the field in that error.
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", CustomTextViewLight.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    submitView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which calls the no-argument
    // inquiry().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    EngineeringSyndicateSubscriptionPayment target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.tvBillingAccount = null;
    target.etMobileNumber = null;
    target.tvMobileNumber = null;
    target.layout = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Connects the fragment's annotated fields to views in its inflated layout and attaches a
 * debounced click listener on the submit button that calls fees(). unbind undoes this: it clears
 * the target and every bound field and removes the button listener.
 */
package com.mivotra.newapp.syndicates.veterinarians;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class VeterinariansSyndicateServiceFragment_ViewBinding implements Unbinder {
  private VeterinariansSyndicateServiceFragment target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view7f0a0067;

  public VeterinariansSyndicateServiceFragment_ViewBinding(
      final VeterinariansSyndicateServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, naming the field in the
    // message.
    target.etReferenceNumber = Utils.findRequiredViewAsType(source, R.id.et_reference_number, "field 'etReferenceNumber'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'fees'");
    view7f0a0067 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap makes at most one fees() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fees();
      }
    });
  }

  @Override
  public void unbind() {
    VeterinariansSyndicateServiceFragment target = this.target;
    // A second unbind throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReferenceNumber = null;
    target.etMobileNumber = null;
    target.etAmount = null;
    target.tvBillingAccount = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

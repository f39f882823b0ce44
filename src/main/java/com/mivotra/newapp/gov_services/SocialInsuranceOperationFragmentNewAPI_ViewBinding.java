/*
 * Binds a SocialInsuranceOperationFragmentNewAPI's views from an inflated layout into its fields
 * and sends submit-button clicks to its inquiry method. The constructor must run before the
 * fragment touches any of these fields, and unbind is called once when the views are torn down.
 * Each lookup is by id and checks the view's type, so a layout that lacks one of these views fails
 * as soon as it is bound.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class SocialInsuranceOperationFragmentNewAPI_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind, and a second unbind call uses that null to
   * detect that it has already run.
   */
  private SocialInsuranceOperationFragmentNewAPI target;

  /**
   * Kept so that unbind can detach the click listener it set on this view.
   */
  private View btnSubmit;

  public SocialInsuranceOperationFragmentNewAPI_ViewBinding(final SocialInsuranceOperationFragmentNewAPI target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.invoicesSpinner = Utils.findRequiredViewAsType(source, R.id.invoices_spinner, "field 'invoicesSpinner'", Spinner.class);
    target.extraPackage = Utils.findRequiredViewAsType(source, R.id.tv_invoice_package, "field 'extraPackage'", TextView.class);
    target.extraPackageChoose = Utils.findRequiredViewAsType(source, R.id.tv_invoice_package_choose, "field 'extraPackageChoose'", TextView.class);
    target.invoices_spinner_layout = Utils.findRequiredViewAsType(source, R.id.invoices_spinner_layout, "field 'invoices_spinner_layout'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    View view;
    // The description names the method the click calls, for the error raised when the button is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    btnSubmit = view;
    // The debouncing listener drops repeated clicks in quick succession, so one quick double tap
    // runs inquiry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    SocialInsuranceOperationFragmentNewAPI target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.tvBillingAccount = null;
    target.invoicesSpinner = null;
    target.extraPackage = null;
    target.extraPackageChoose = null;
    target.invoices_spinner_layout = null;
    target.layout = null;

    // Removing the listener drops the anonymous class that still captures the fragment, so the
    // button no longer refers to it.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

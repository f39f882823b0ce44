/*
 * Binds a SymplOperationFragment's view fields to views in an inflated layout, wires its submit
 * button to the fragment's submit method, and undoes both on unbind. The constructor looks up each
 * required view by id and casts it to the field's type. The button is kept in view7f0a0067 so that
 * unbind can detach its click listener later. unbind may run only once after construction, because
 * it nulls target and a second call throws.
 */
package com.mivotra.newapp.Installments;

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

public class SymplOperationFragment_ViewBinding implements Unbinder {
  private SymplOperationFragment target;

  private View view7f0a0067;

  public SymplOperationFragment_ViewBinding(final SymplOperationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view has a different type, so a layout change shows up at bind time.
    target.invoicesSpinner = Utils.findRequiredViewAsType(source, R.id.invoices_spinner, "field 'invoicesSpinner'", Spinner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.extraPackage = Utils.findRequiredViewAsType(source, R.id.tv_invoice_package, "field 'extraPackage'", TextView.class);
    target.extraPackageChoose = Utils.findRequiredViewAsType(source, R.id.tv_invoice_package_choose, "field 'extraPackageChoose'", TextView.class);
    target.invoices_spinner_layout = Utils.findRequiredViewAsType(source, R.id.invoices_spinner_layout, "field 'invoices_spinner_layout'", RelativeLayout.class);
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives while the first is still
    // being handled, so fast double taps do not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SymplOperationFragment target = this.target;
    // target is nulled first, which is what makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoicesSpinner = null;
    target.layout = null;
    target.extraPackage = null;
    target.extraPackageChoose = null;
    target.invoices_spinner_layout = null;
    target.etBillingAccount = null;
    target.tvBillingAccount = null;

    // Detaching the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the fragment reachable.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

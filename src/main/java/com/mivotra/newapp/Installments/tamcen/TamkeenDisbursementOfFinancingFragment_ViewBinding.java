/*
 * Binds the Tamkeen financing fragment's views for ButterKnife. The billing-account input and the
 * scroll view go into the fragment's fields, and the submit button calls the fragment's submit.
 * unbind clears them once; a second call throws.
 */
package com.mivotra.newapp.Installments.tamcen;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TamkeenDisbursementOfFinancingFragment_ViewBinding implements Unbinder {
  private TamkeenDisbursementOfFinancingFragment target;

  private View viewSubmit;

  public TamkeenDisbursementOfFinancingFragment_ViewBinding(final TamkeenDisbursementOfFinancingFragment target, View source) {
    this.target = target;

    View view;
    target.et_billing_account = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'et_billing_account'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewSubmit = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled on
    // the main thread, so one quick double tap cannot start submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TamkeenDisbursementOfFinancingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_billing_account = null;
    target.layout = null;

    // Removing the listener ends the button's hold on the fragment before the reference is
    // dropped.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

/*
 * Binds BankingPayFragment's view fields and submit click for ButterKnife. The constructor looks
 * up five required views by id and assigns them to the fragment's package-private fields, then
 * wires the submit button. unbind reverses this and may run only once.
 */
package com.mivotra.newapp.bankingServices;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BankingPayFragment_ViewBinding implements Unbinder {
  private BankingPayFragment target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view7f0a0067;

  public BankingPayFragment_ViewBinding(final BankingPayFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or the view has
    // another type.
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'amountEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.spinnerPayWay = Utils.findRequiredViewAsType(source, R.id.spinner_pay_way, "field 'spinnerPayWay'", Spinner.class);
    target.payway_layout = Utils.findRequiredViewAsType(source, R.id.payway_layout, "field 'payway_layout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The debouncing listener drops repeat clicks until the next main-loop pass, then calls
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    BankingPayFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountEt = null;
    target.mobileEt = null;
    target.spinnerPayWay = null;
    target.payway_layout = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

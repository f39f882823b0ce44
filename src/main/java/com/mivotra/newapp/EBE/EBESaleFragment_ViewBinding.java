/*
 * Connects EBESaleFragment to its inflated view: it fills etBillingAmount and wires the submit and
 * reverse buttons to startSaleOperation and reverseTrans. unbind reverses every step so the
 * fragment and its views can be released.
 */
package com.mivotra.newapp.EBE;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class EBESaleFragment_ViewBinding implements Unbinder {
  private EBESaleFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View view7f0a0067;

  private View view7f0a0065;

  public EBESaleFragment_ViewBinding(final EBESaleFragment target, View source) {
    this.target = target;

    View view;
    target.etBillingAmount = Utils.findRequiredViewAsType(source, R.id.et_billing_amount, "field 'etBillingAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'startSaleOperation'");
    view7f0a0067 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts one sale
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSaleOperation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reverse, "method 'reverseTrans'");
    view7f0a0065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reverseTrans();
      }
    });
  }

  @Override
  public void unbind() {
    EBESaleFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAmount = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0065.setOnClickListener(null);
    view7f0a0065 = null;
  }
}

/*
 * Attaches ReprintMenuFragment's three card clicks to its bills, voucher and recharge methods
 * through debouncing listeners, and detaches them on unbind. The card views are held only so
 * unbind can clear their listeners; no fragment fields are filled.
 */
package com.mivotra.newapp.Reprint;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ReprintMenuFragment_ViewBinding implements Unbinder {
  private ReprintMenuFragment target;

  private View viewBills;

  private View viewVoucher;

  private View viewRecharge;

  public ReprintMenuFragment_ViewBinding(final ReprintMenuFragment target, View source) {
    this.target = target;

    View view;
    // Each card id must be present in the layout or the lookup throws, naming the bound method in
    // its message.
    view = Utils.findRequiredView(source, R.id.cv_bills, "method 'bills'");
    viewBills = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bills();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_voucher, "method 'voucher'");
    viewVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_recharge, "method 'recharge'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBills.setOnClickListener(null);
    viewBills = null;
    viewVoucher.setOnClickListener(null);
    viewVoucher = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}

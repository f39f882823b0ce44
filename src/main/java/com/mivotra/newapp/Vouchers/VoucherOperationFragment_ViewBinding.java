/*
 * Wires VoucherOperationFragment's two spinners, count layout and submit button to views in its
 * layout, and routes button clicks to the fragment's sumbmit method. The button view is kept in
 * submitView so that unbind can detach its listener as well as null the fields.
 */
package com.mivotra.newapp.Vouchers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class VoucherOperationFragment_ViewBinding implements Unbinder {
  private VoucherOperationFragment target;

  private View submitView;

  public VoucherOperationFragment_ViewBinding(final VoucherOperationFragment target, View source) {
    this.target = target;

    target.sp_list_of_vouchers = Utils.findRequiredViewAsType(source, R.id.spinner_voucher, "field 'sp_list_of_vouchers'", Spinner.class);
    target.spinnerCount = Utils.findRequiredViewAsType(source, R.id.spinner_count, "field 'spinnerCount'", Spinner.class);
    target.voucherCountLayout = Utils.findRequiredViewAsType(source, R.id.voucher_count_layout, "field 'voucherCountLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'sumbmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    submitView = view;
    // The debouncing listener drops any click that arrives before the re-enable task posted by the
    // previous click has run, and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sumbmit();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_list_of_vouchers = null;
    target.spinnerCount = null;
    target.voucherCountLayout = null;
    target.btn_submit = null;

    // Removing the listener stops later clicks from reaching a fragment whose bound fields are now
    // null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

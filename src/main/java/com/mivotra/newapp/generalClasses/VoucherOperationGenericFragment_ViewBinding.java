/*
 * Connects the fragment's view fields to views found by resource ID and wires the submit button's
 * click to sumbmit. unbind clears those fields and the click listener again.
 */
package com.mivotra.newapp.generalClasses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class VoucherOperationGenericFragment_ViewBinding implements Unbinder {
  private VoucherOperationGenericFragment target;

  /**
   * Holds the submit button view so unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view7f0a0067;

  @UiThread
  public VoucherOperationGenericFragment_ViewBinding(final VoucherOperationGenericFragment target,
      View source) {
    this.target = target;

    View view;
    target.sp_list_of_vouchers = Utils.findRequiredViewAsType(source, R.id.spinner_voucher, "field 'sp_list_of_vouchers'", Spinner.class);
    target.spinnerCount = Utils.findRequiredViewAsType(source, R.id.spinner_count, "field 'spinnerCount'", Spinner.class);
    target.voucherCountLayout = Utils.findRequiredViewAsType(source, R.id.voucher_count_layout, "field 'voucherCountLayout'", LinearLayout.class);
    // The button is looked up once as a plain View, then cast for the field, so the same view can
    // be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'sumbmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    view7f0a0067 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive close together before
    // they reach sumbmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbmit();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherOperationGenericFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_list_of_vouchers = null;
    target.spinnerCount = null;
    target.voucherCountLayout = null;
    target.btn_submit = null;
    target.layout = null;

    // Removing the listener drops the click callback's reference to the target fragment.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

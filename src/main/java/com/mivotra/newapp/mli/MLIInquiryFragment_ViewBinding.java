/*
 * Connects MLIInquiryFragment to its layout. The constructor looks up six views by id, assigns
 * them to the fragment's fields, and wires the submit button to mtiInquiry. Calling unbind clears
 * those fields and the click listener, and it may be called only once.
 */
package com.mivotra.newapp.mli;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class MLIInquiryFragment_ViewBinding implements Unbinder {
  private MLIInquiryFragment target;

  /**
   * Keeps the submit button so unbind can detach its listener.
   */
  private View view7f0a0067;

  public MLIInquiryFragment_ViewBinding(final MLIInquiryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another type. The
    // description string names the field in that error.
    target.spinnerSub = Utils.findRequiredViewAsType(source, R.id.spinnerSub, "field 'spinnerSub'", Spinner.class);
    target.rl_Subspinner = Utils.findRequiredViewAsType(source, R.id.rl_Subspinner, "field 'rl_Subspinner'", RelativeLayout.class);
    target.et__phonenumber = Utils.findRequiredViewAsType(source, R.id.et__phonenumber, "field 'et__phonenumber'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.et_customerId = Utils.findRequiredViewAsType(source, R.id.et_customerId, "field 'et_customerId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'mtiInquiry'");
    view7f0a0067 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // inquiries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mtiInquiry();
      }
    });
  }

  @Override
  public void unbind() {
    MLIInquiryFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerSub = null;
    target.rl_Subspinner = null;
    target.et__phonenumber = null;
    target.spinner = null;
    target.et_customerId = null;
    target.layout = null;

    // Detaching the listener drops the last reference to target held through the anonymous click
    // listener.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

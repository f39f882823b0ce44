/*
 * Looks up the fragment's views once, stores them in its fields, and routes taps on the submit
 * button to its inquiry method. unbind undoes all of this.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BtechOperationFragment_new_ViewBinding implements Unbinder {
  private BtechOperationFragment_new target;

  private View btnSubmit;

  /**
   * Each lookup throws if the id is absent or the view has a different type, and the error message
   * names the field or method involved.
   */
  public BtechOperationFragment_new_ViewBinding(BtechOperationFragment_new target, View source) {
    this.target = target;

    View view;
    target.sp_list = Utils.findRequiredViewAsType(source, R.id.spinnerBtech, "field 'sp_list'", Spinner.class);
    target.paymentCode = Utils.findRequiredViewAsType(source, R.id.paymentCode, "field 'paymentCode'", EditText.class);
    target.numOfBills = Utils.findRequiredViewAsType(source, R.id.numOfBills, "field 'numOfBills'", EditText.class);
    target.numOfBillsLayout = Utils.findRequiredViewAsType(source, R.id.numOfBillsLayout, "field 'numOfBillsLayout'", LinearLayout.class);
    target.paymentCodeLayout = Utils.findRequiredViewAsType(source, R.id.paymentCodeLayout, "field 'paymentCodeLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    btnSubmit = view;
    // A debouncing listener drops taps that arrive before the previous one has been handled, so
    // one quick double tap calls inquiry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    BtechOperationFragment_new target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling fields on a
    // fragment that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_list = null;
    target.paymentCode = null;
    target.numOfBills = null;
    target.numOfBillsLayout = null;
    target.paymentCodeLayout = null;
    target.layout = null;

    // The button reference is kept only so its listener can be removed here.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

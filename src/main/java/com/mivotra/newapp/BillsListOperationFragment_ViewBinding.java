/*
 * Connects BillsListOperationFragment to its layout: the constructor finds each bound view in the
 * source view, stores it in the fragment's fields, and wires the submit and pay buttons to the
 * fragment's initSubmit and initPay methods. The two clicked views are kept in their own fields so
 * that unbind can later remove their listeners and clear every fragment field. unbind therefore
 * has to run after the constructor, and only once.
 */
package com.mivotra.newapp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;

public class BillsListOperationFragment_ViewBinding implements Unbinder {
  private BillsListOperationFragment target;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view7f0a0067;

  /**
   * The pay button has no field on the fragment, so this is the only reference unbind can use to
   * detach initPay.
   */
  private View view7f0a0062;

  public BillsListOperationFragment_ViewBinding(final BillsListOperationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view is not of the given class, so a
    // changed layout is caught at bind time.
    target.lin_phone_number = Utils.findRequiredViewAsType(source, R.id.lin_phone_number, "field 'lin_phone_number'", LinearLayout.class);
    target.linear_flex = Utils.findRequiredViewAsType(source, R.id.linear_flex, "field 'linear_flex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'initSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    view7f0a0067 = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick second tap does not run
    // initSubmit again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initSubmit();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.spinner_bills_main = Utils.findRequiredViewAsType(source, R.id.spinner_bills_main, "field 'spinner_bills_main'", Spinner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'initPay'");
    view7f0a0062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initPay();
      }
    });
  }

  @Override
  public void unbind() {
    BillsListOperationFragment target = this.target;
    // After the first call target is null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_phone_number = null;
    target.linear_flex = null;
    target.btn_submit = null;
    target.et_phone = null;
    target.tv_phone_number = null;
    target.spinner_bills_main = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
  }
}

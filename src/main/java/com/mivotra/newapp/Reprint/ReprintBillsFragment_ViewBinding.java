/*
 * Connects ReprintBillsFragment's annotated fields and click methods to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id and casts it into the
 * fragment's field. For the two date labels, the checkbox and the submit button it attaches a
 * debouncing click listener that calls setDate1, setDate2, getBills or getReprintBills. Those four
 * views are kept here so unbind can remove their listeners; unbind then clears every field and may
 * run only once.
 */
package com.mivotra.newapp.Reprint;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ReprintBillsFragment_ViewBinding implements Unbinder {
  private ReprintBillsFragment target;

  private View viewTvDate1;

  private View viewTvDate2;

  private View viewCbBills;

  private View viewBtnSubmit;

  public ReprintBillsFragment_ViewBinding(final ReprintBillsFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is absent from the layout, putting the
    // description string in the message, so every bound id must exist.
    target.spinner_bills_main = Utils.findRequiredViewAsType(source, R.id.spinner_bills_main, "field 'spinner_bills_main'", Spinner.class);
    target.spinner_bills_sub = Utils.findRequiredViewAsType(source, R.id.spinner_bills_sub, "field 'spinner_bills_sub'", Spinner.class);
    target.rl_subSpinnerBill = Utils.findRequiredViewAsType(source, R.id.rl_subSpinnerBill, "field 'rl_subSpinnerBill'", RelativeLayout.class);
    // Views that are both a field and a click target are found once, cast into the field and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'setDate1'");
    target.tv_date1 = Utils.castView(view, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    viewTvDate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'setDate2'");
    target.tv_date2 = Utils.castView(view, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    viewTvDate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate2();
      }
    });
    target.ln_date = Utils.findRequiredViewAsType(source, R.id.ln_date, "field 'ln_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_bills, "field 'cb_bills' and method 'getBills'");
    target.cb_bills = Utils.castView(view, R.id.cb_bills, "field 'cb_bills'", CheckBox.class);
    viewCbBills = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBills();
      }
    });
    // The submit button has no field in the fragment; it is kept here only so its listener can be
    // detached.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'getReprintBills'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReprintBills();
      }
    });
  }

  @Override
  public void unbind() {
    ReprintBillsFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_bills_main = null;
    target.spinner_bills_sub = null;
    target.rl_subSpinnerBill = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.ln_date = null;
    target.cb_bills = null;

    viewTvDate1.setOnClickListener(null);
    viewTvDate1 = null;
    viewTvDate2.setOnClickListener(null);
    viewTvDate2 = null;
    viewCbBills.setOnClickListener(null);
    viewCbBills = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes taps on
 * btn_submit to submit. The tap goes through a listener that drops rapid repeat taps. The
 * constructor does all lookups at once and fails if a required view is absent. unbind reverses
 * this by clearing the fields and the click listener, and it may run only once.
 */
package com.mivotra.newapp.TransferBalance;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class TransferBalanceFragment_ViewBinding implements Unbinder {
  private TransferBalanceFragment target;

  /**
   * Keeps the submit button so unbind can detach its listener.
   */
  private View view7f0a0067;

  public TransferBalanceFragment_ViewBinding(final TransferBalanceFragment target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", CustomTextViewLight.class);
    target.tv_subtitle_num = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_num, "field 'tv_subtitle_num'", CustomTextViewLight.class);
    target.centerCode = Utils.findRequiredViewAsType(source, R.id.et_centerCode, "field 'centerCode'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'amount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TransferBalanceFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_subtitle_num = null;
    target.centerCode = null;
    target.amount = null;
    target.layout = null;

    // Detaching the listener stops a late tap from calling submit after the fragment's view fields
    // were set to null.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

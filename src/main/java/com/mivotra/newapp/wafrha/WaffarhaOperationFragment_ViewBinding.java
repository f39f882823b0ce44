/*
 * Connects the fragment's annotated fields and its submit click to views found under a given root
 * view, and undoes that on unbind. The constructor looks up each required view by id, failing if
 * one is missing. It wires the submit button to donation through a debouncing listener.
 */
package com.mivotra.newapp.wafrha;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class WaffarhaOperationFragment_ViewBinding implements Unbinder {
  private WaffarhaOperationFragment target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view7f0a0067;

  public WaffarhaOperationFragment_ViewBinding(final WaffarhaOperationFragment target, View source) {
    this.target = target;

    View view;
    target.couponEt = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'couponEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobileEt'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'donation'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donation();
      }
    });
  }

  @Override
  public void unbind() {
    WaffarhaOperationFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponEt = null;
    target.mobileEt = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

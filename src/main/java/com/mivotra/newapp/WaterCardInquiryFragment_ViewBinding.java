/*
 * Connects WaterCardInquiryFragment's annotated fields to views found under a source view and
 * routes submit button clicks to pay(); unbind() clears those references and can run only once.
 */
package com.mivotra.newapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaterCardInquiryFragment_ViewBinding implements Unbinder {
  private WaterCardInquiryFragment target;

  private View btnSubmit;

  public WaterCardInquiryFragment_ViewBinding(final WaterCardInquiryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.customername = Utils.findRequiredViewAsType(source, R.id.tv_customername, "field 'customername'", TextView.class);
    target.Receivables = Utils.findRequiredViewAsType(source, R.id.tv_Receivables, "field 'Receivables'", TextView.class);
    target.minimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'minimum'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'pay'");
    btnSubmit = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two fee requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    WaterCardInquiryFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customername = null;
    target.Receivables = null;
    target.minimum = null;
    target.et_input = null;
    target.layout = null;

    // Removing the listener drops its reference to the fragment along with the button.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

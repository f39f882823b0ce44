/*
 * Binds the inquiry fragment's views for ButterKnife. The constructor looks up the input, three
 * text views and the scroll view in the fragment's root view, stores them in the fragment's
 * fields, and wires the submit button to the fragment's pay method. unbind may run only once;
 * after it the fragment holds no views.
 */
package com.mivotra.newapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElectricityCardInquiryFragment_ViewBinding implements Unbinder {
  private ElectricityCardInquiryFragment target;

  /**
   * Kept only so unbind can detach the click listener, which captures the fragment.
   */
  private View btnSubmit;

  public ElectricityCardInquiryFragment_ViewBinding(final ElectricityCardInquiryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.Receivables = Utils.findRequiredViewAsType(source, R.id.tv_Receivables, "field 'Receivables'", TextView.class);
    target.customername = Utils.findRequiredViewAsType(source, R.id.tv_customername, "field 'customername'", TextView.class);
    target.minimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'minimum'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'pay'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    ElectricityCardInquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.Receivables = null;
    target.customername = null;
    target.minimum = null;
    target.layout = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

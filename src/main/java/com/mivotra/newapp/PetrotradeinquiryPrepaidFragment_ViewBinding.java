/*
 * Connects PetrotradeinquiryPrepaidFragment to its inflated view through ButterKnife. The
 * constructor looks up seven views by id and assigns them to the fragment's fields. It also puts a
 * click listener on the submit button that calls the fragment's pay(). unbind() undoes both once,
 * nulling the fields and the listener so the fragment keeps no view after it; a second call
 * throws.
 */
package com.mivotra.newapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PetrotradeinquiryPrepaidFragment_ViewBinding implements Unbinder {
  private PetrotradeinquiryPrepaidFragment target;

  /**
   * Kept here so unbind can detach the click listener, since the button has no field on the
   * fragment.
   */
  private View btnSubmit;

  public PetrotradeinquiryPrepaidFragment_ViewBinding(final PetrotradeinquiryPrepaidFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or its view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_customername = Utils.findRequiredViewAsType(source, R.id.tv_customername, "field 'tv_customername'", TextView.class);
    target.tv_serialNum = Utils.findRequiredViewAsType(source, R.id.tv_serialNum, "field 'tv_serialNum'", TextView.class);
    target.Receivables = Utils.findRequiredViewAsType(source, R.id.tv_Receivables, "field 'Receivables'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_minimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'tv_minimum'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'pay'");
    btnSubmit = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls pay() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    PetrotradeinquiryPrepaidFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_customername = null;
    target.tv_serialNum = null;
    target.Receivables = null;
    target.et_input = null;
    target.tv_minimum = null;
    target.tv_max = null;
    target.layout = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

/*
 * Connects Program365Fragment's annotated fields to views in its inflated layout and sends two
 * button clicks to its methods; unbind undoes all of it. The constructor looks up each view by id,
 * failing if a required view is missing or has the wrong type, and attaches debounced listeners
 * that call initSubmit from btn_submit and initPay from btn_confirm. The two clickable views are
 * kept in fields so unbind can detach their listeners.
 */
package com.mivotra.newapp.program_365;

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
import com.mivotra.newapp.R;

public class Program365Fragment_ViewBinding implements Unbinder {
  private Program365Fragment target;

  /**
   * Submit button, kept so unbind can remove its listener.
   */
  private View view7f0a0067;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view7f0a005c;

  public Program365Fragment_ViewBinding(final Program365Fragment target, View source) {
    this.target = target;

    View view;
    target.lin_phone_number = Utils.findRequiredViewAsType(source, R.id.lin_phone_number, "field 'lin_phone_number'", LinearLayout.class);
    target.linear_flex = Utils.findRequiredViewAsType(source, R.id.linear_flex, "field 'linear_flex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'initSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initSubmit();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.spinner_bills_main = Utils.findRequiredViewAsType(source, R.id.spinner_bills_main, "field 'spinner_bills_main'", Spinner.class);
    // btn_confirm has no field on the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'initPay'");
    view7f0a005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initPay();
      }
    });
  }

  @Override
  public void unbind() {
    Program365Fragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view fields so they no longer hold on to the views.
    target.lin_phone_number = null;
    target.linear_flex = null;
    target.btn_submit = null;
    target.et_phone = null;
    target.tv_phone_number = null;
    target.layout = null;
    target.spinner_bills_main = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a005c.setOnClickListener(null);
    view7f0a005c = null;
  }
}

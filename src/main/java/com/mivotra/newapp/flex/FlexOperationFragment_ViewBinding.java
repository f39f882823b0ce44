/*
 * Binds the flex operation fragment's views and click handlers from an inflated layout, and later
 * releases them. The constructor looks up seven views by id and stores them in the fragment's
 * fields. It wires two debounced click listeners that call initSubmit and initPay. unbind clears
 * those fields and removes both listeners, and it may run only once per binding.
 */
package com.mivotra.newapp.flex;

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

public class FlexOperationFragment_ViewBinding implements Unbinder {
  private FlexOperationFragment target;

  /**
   * Holds the btn_submit view so unbind can remove its click listener.
   */
  private View view7f0a0067;

  /**
   * Holds the btn_pay view for the same reason; the fragment has no field for this button, only
   * the initPay handler.
   */
  private View view7f0a0062;

  public FlexOperationFragment_ViewBinding(final FlexOperationFragment target, View source) {
    this.target = target;

    View view;
    target.lin_phone_number = Utils.findRequiredViewAsType(source, R.id.lin_phone_number, "field 'lin_phone_number'", LinearLayout.class);
    target.linear_flex = Utils.findRequiredViewAsType(source, R.id.linear_flex, "field 'linear_flex'", LinearLayout.class);
    // The description string names both the field and the method, so a missing view is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'initSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    view7f0a0067 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap calls initSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
      public void doClick(View clicked) {
        target.initPay();
      }
    });
  }

  @Override
  public void unbind() {
    FlexOperationFragment target = this.target;
    // target is cleared before the views, so a second unbind call fails here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_phone_number = null;
    target.linear_flex = null;
    target.btn_submit = null;
    target.et_phone = null;
    target.tv_phone_number = null;
    target.spinner_bills_main = null;
    target.layout = null;

    // Removing the listeners drops the only references to target held by the anonymous listeners.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
  }
}

/*
 * Connects MultiInputFragment to its layout. Seven required views are looked up and stored on the
 * fragment: the account and mobile fields, the scroll layout, two hint text views and two subtitle
 * text views. The submit button is wired to the fragment's inquiry method. unbind clears the same
 * seven fields and the listener, leaving them null.
 */
package com.mivotra.newapp.allGeneral;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class MultiInputFragment_ViewBinding implements Unbinder {
  private MultiInputFragment target;

  private View view7f0a0067;

  public MultiInputFragment_ViewBinding(final MultiInputFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or holds another view type, so the
    // layout must contain all seven views and the button.
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    // The id looked up here differs from the field name; this id, not the field name, must exist
    // in the layout.
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_billing_mobilenumber, "field 'etMobileNumber'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.first_hint = Utils.findRequiredViewAsType(source, R.id.first_hint, "field 'first_hint'", TextView.class);
    target.second_hint = Utils.findRequiredViewAsType(source, R.id.second_hint, "field 'second_hint'", TextView.class);
    target.tv_subtitle_first_hint = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_first_hint, "field 'tv_subtitle_first_hint'", TextView.class);
    target.tv_subtitle_second_hint = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_second_hint, "field 'tv_subtitle_second_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    // Repeat clicks arriving before the listener re-enables itself are dropped, so one tap runs
    // inquiry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    MultiInputFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.etMobileNumber = null;
    target.layout = null;
    target.first_hint = null;
    target.second_hint = null;
    target.tv_subtitle_first_hint = null;
    target.tv_subtitle_second_hint = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

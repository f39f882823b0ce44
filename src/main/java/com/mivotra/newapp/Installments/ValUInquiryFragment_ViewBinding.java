/*
 * Connects ValUInquiryFragment's annotated fields and its submit handler to views in the inflated
 * layout, and undoes this on unbind. The constructor looks up each required id and fails with the
 * given description if one is missing. It keeps the submit button so unbind can detach the
 * listener.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ValUInquiryFragment_ViewBinding implements Unbinder {
  private ValUInquiryFragment target;

  /**
   * The submit button is kept so unbind can clear its click listener.
   */
  private View view7f0a0067;

  public ValUInquiryFragment_ViewBinding(final ValUInquiryFragment target, View source) {
    this.target = target;

    View view;
    target.et_ValuInput = Utils.findRequiredViewAsType(source, R.id.et_ValuInput, "field 'et_ValuInput'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiryValu'");
    view7f0a0067 = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so one tap cannot start two inquiries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inquiryValu();
      }
    });
  }

  @Override
  public void unbind() {
    ValUInquiryFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_ValuInput = null;
    target.layout = null;

    // Detaching the listener stops the button from keeping the fragment reachable.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

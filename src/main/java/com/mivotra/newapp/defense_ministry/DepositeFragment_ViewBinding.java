/*
 * Connects DepositeFragment's four layout views to its fields and routes btn_submit taps to
 * submit(). The tap goes through a debouncing listener. unbind nulls those fields and removes the
 * listener.
 */
package com.mivotra.newapp.defense_ministry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DepositeFragment_ViewBinding implements Unbinder {
  private DepositeFragment target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view7f0a0067;

  public DepositeFragment_ViewBinding(final DepositeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has the wrong type; the string names the field in that error.
    target.ln_Add_Reading = Utils.findRequiredViewAsType(source, R.id.ln_Add_Reading, "field 'ln_Add_Reading'", LinearLayout.class);
    target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DepositeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_Add_Reading = null;
    target.ln_amount = null;
    target.et_amount = null;
    target.et_transactionId = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

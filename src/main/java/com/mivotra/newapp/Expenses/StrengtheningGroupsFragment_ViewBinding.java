/*
 * Connects StrengtheningGroupsFragment to its inflated view. The constructor looks up the payment
 * field and scroll layout, then wires the submit button to inquiry through a
 * DebouncingOnClickListener. unbind clears those references and the listener; a second call throws
 * IllegalStateException.
 */
package com.mivotra.newapp.Expenses;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class StrengtheningGroupsFragment_ViewBinding implements Unbinder {
  private StrengtheningGroupsFragment target;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view7f0a0067;

  public StrengtheningGroupsFragment_ViewBinding(final StrengtheningGroupsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the description string names the field in
    // that error.
    target.et_PaymentNumber = Utils.findRequiredViewAsType(source, R.id.et_paymentNumber, "field 'et_PaymentNumber'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    StrengtheningGroupsFragment target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_PaymentNumber = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

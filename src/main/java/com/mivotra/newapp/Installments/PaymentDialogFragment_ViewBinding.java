/*
 * Attaches the dialog fragment's OK button and payment text view to its fields, failing at
 * construction if either id is absent from the source view; unbind clears both fields and can run
 * only once.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class PaymentDialogFragment_ViewBinding implements Unbinder {
  private PaymentDialogFragment target;

  public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {
    this.target = target;

    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'okBtn'", Button.class);
    target.paymentData = Utils.findRequiredViewAsType(source, R.id.paymentData, "field 'paymentData'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentDialogFragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okBtn = null;
    target.paymentData = null;
  }
}

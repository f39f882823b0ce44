/*
 * Looks up the three views by id in the inflated layout and stores them in the fragment's fields.
 * unbind clears those fields again and can run only once; a second call throws
 * IllegalStateException.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  private ConfirmationDialogFragment target;

  public ConfirmationDialogFragment_ViewBinding(ConfirmationDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has a
    // different type.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'payBtn'", Button.class);
    target.inquiryData = Utils.findRequiredViewAsType(source, R.id.inquiryData, "field 'inquiryData'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmationDialogFragment target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.payBtn = null;
    target.inquiryData = null;
  }
}

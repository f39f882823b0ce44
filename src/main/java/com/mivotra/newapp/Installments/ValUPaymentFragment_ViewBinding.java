/*
 * Connects ValUPaymentFragment's bound fields to views found in the inflated layout and routes
 * btn_submit clicks to paymentValu. unbind clears these links and the listener again.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ValUPaymentFragment_ViewBinding implements Unbinder {
  private ValUPaymentFragment target;

  private View btnSubmitView;

  public ValUPaymentFragment_ViewBinding(final ValUPaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.et_ValuInput = Utils.findRequiredViewAsType(source, R.id.et_ValuInput, "field 'et_ValuInput'", EditText.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'total_amount'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'paymentValu'");
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentValu();
      }
    });
  }

  @Override
  public void unbind() {
    ValUPaymentFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.et_ValuInput = null;
    target.total_amount = null;
    target.layout = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

/*
 * Binds TamcenSettlementFragment's views. The constructor finds et_billing_account and layout by
 * id, throwing if either is missing, and routes btn_submit clicks through a debouncing listener to
 * submit. unbind nulls those fields and removes the click listener.
 */
package com.mivotra.newapp.Installments.tamcen;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TamcenSettlementFragment_ViewBinding implements Unbinder {
  private TamcenSettlementFragment target;

  private View view7f0a0067;

  public TamcenSettlementFragment_ViewBinding(final TamcenSettlementFragment target, View source) {
    this.target = target;

    View view;
    target.et_billing_account = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'et_billing_account'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // DebouncingOnClickListener drops extra clicks that arrive during the same frame before
    // calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TamcenSettlementFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_billing_account = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

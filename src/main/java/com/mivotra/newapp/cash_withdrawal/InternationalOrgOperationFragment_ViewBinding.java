/*
 * Wires InternationalOrgOperationFragment to its layout. The two edit texts and the scroll view
 * are assigned to the fragment's fields, and a click on the submit button calls submit. unbind
 * clears those fields and detaches the click listener.
 */
package com.mivotra.newapp.cash_withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InternationalOrgOperationFragment_ViewBinding implements Unbinder {
  private InternationalOrgOperationFragment target;

  /**
   * Keeps the submit button so that unbind can remove its listener.
   */
  private View view7f0a0067;

  public InternationalOrgOperationFragment_ViewBinding(
      InternationalOrgOperationFragment target, View source) {
    this.target = target;

    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    InternationalOrgOperationFragment target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.etAmount = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

/*
 * Connects the fragment's input, layout and submit button to views found under a given root, and
 * disconnects them again. The constructor looks up the required views and routes clicks on the
 * submit button to checkData. unbind clears those references and the listener, and may run only
 * once.
 */
package com.mivotra.newapp.elgameya;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ElgameyaOperationFragment_ViewBinding implements Unbinder {
  private ElgameyaOperationFragment target;

  private View view7f0a0067;

  public ElgameyaOperationFragment_ViewBinding(final ElgameyaOperationFragment target, View source) {
    this.target = target;

    View view;
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'checkData'");
    // Kept so that unbind can remove the click listener from the same view.
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkData();
      }
    });
  }

  @Override
  public void unbind() {
    ElgameyaOperationFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

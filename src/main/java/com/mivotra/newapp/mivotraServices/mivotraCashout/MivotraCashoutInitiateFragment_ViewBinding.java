/*
 * Binds the fragment's three required views by id and type, and attaches a debouncing listener to
 * the submit button that calls submit(). Unbind clears those references and the listener, and
 * throws if called a second time.
 */
package com.mivotra.newapp.mivotraServices.mivotraCashout;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class MivotraCashoutInitiateFragment_ViewBinding implements Unbinder {
  private MivotraCashoutInitiateFragment target;

  /**
   * Keeps the submit button so unbind can detach its listener.
   */
  private View view7f0a0067;

  public MivotraCashoutInitiateFragment_ViewBinding(final MivotraCashoutInitiateFragment target,
      View source) {
    this.target = target;

    View view;
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // Repeated taps in quick succession are collapsed, so submit is not called twice for one burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MivotraCashoutInitiateFragment target = this.target;
    // The null target marks bindings already released, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.etAmount = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

/*
 * Wires the fragment's views for ButterKnife. The constructor looks up the five annotated views by
 * id and gives the submit button a click listener that calls submit. unbind undoes both, after
 * which the fragment's view fields are null.
 */
package com.mivotra.newapp.generalfacilities.nag3_sab3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class Nag3Sab3LoanFragment_ViewBinding implements Unbinder {
  private Nag3Sab3LoanFragment target;

  /**
   * Kept so unbind can detach the listener from the submit button.
   */
  private View view7f0a0067;

  public Nag3Sab3LoanFragment_ViewBinding(final Nag3Sab3LoanFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type, so a layout missing any of these views fails when binding.
    target.ln_Add_Reading = Utils.findRequiredViewAsType(source, R.id.ln_Add_Reading, "field 'ln_Add_Reading'", LinearLayout.class);
    target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The debouncing listener drops a repeat click until the main thread has reset it, so a fast
    // double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    Nag3Sab3LoanFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_Add_Reading = null;
    target.ln_amount = null;
    target.et_amount = null;
    target.et_transactionId = null;
    target.layout = null;

    // Removing the listener ensures the button no longer calls submit on the detached fragment.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

/*
 * Connects NatGasOperationFragment's seven view fields and its submit button to the fragment's
 * layout. The constructor looks each view up by id in source and attaches a click listener that
 * forwards to target.submit(). unbind reverses both, clearing the fields and removing the
 * listener, and may be called only once.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class NatGasOperationFragment_ViewBinding implements Unbinder {
  private NatGasOperationFragment target;

  /**
   * Holds the submit button so unbind can detach its listener after the fields are cleared.
   */
  private View view7f0a0067;

  public NatGasOperationFragment_ViewBinding(final NatGasOperationFragment target,
      View source) {
    this.target = target;

    View view;
    target.ln_Add_Reading = Utils.findRequiredViewAsType(source, R.id.ln_Add_Reading, "field 'ln_Add_Reading'", LinearLayout.class);
    target.ln_amount = Utils.findRequiredViewAsType(source, R.id.ln_amount, "field 'ln_amount'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.et_current_reading = Utils.findRequiredViewAsType(source, R.id.et_current_reading, "field 'et_current_reading'", EditText.class);
    target.et_meter_no = Utils.findRequiredViewAsType(source, R.id.et_meter_no, "field 'et_meter_no'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    // findRequiredView throws if btn_submit is absent; the message names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls submit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    NatGasOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_Add_Reading = null;
    target.ln_amount = null;
    target.et_amount = null;
    target.et_transactionId = null;
    target.et_current_reading = null;
    target.et_meter_no = null;
    target.layout = null;

    // Removing the listener drops the anonymous listener, which holds a reference to target.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

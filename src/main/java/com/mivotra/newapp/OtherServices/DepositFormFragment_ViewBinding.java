/*
 * A ButterKnife-style binder for DepositFormFragment. It stores nine required views in the
 * fragment's fields and wires two clicks through debouncing listeners: the date icon calls getDate
 * and the submit button calls submit. unbind clears every field, detaches both listeners and drops
 * the target, so a second call throws.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DepositFormFragment_ViewBinding implements Unbinder {
  private DepositFormFragment target;

  /**
   * The date icon view, kept so that unbind can remove its listener.
   */
  private View view7f0a0157;

  /**
   * The submit button view, kept for the same reason.
   */
  private View view7f0a0067;

  public DepositFormFragment_ViewBinding(final DepositFormFragment target, View source) {
    this.target = target;

    View view;
    target.et_billId = Utils.findRequiredViewAsType(source, R.id.et_billId, "field 'et_billId'", EditText.class);
    target.et_deposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'et_deposit'", EditText.class);
    // The layout id et_date is bound as a TextView into tv_date, so the field name does not match
    // the id.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'tv_date'", TextView.class);
    target.et_serial = Utils.findRequiredViewAsType(source, R.id.et_serial, "field 'et_serial'", EditText.class);
    target.et_postOffice = Utils.findRequiredViewAsType(source, R.id.et_postOffice, "field 'et_postOffice'", EditText.class);
    target.spinner_bank = Utils.findRequiredViewAsType(source, R.id.spinner_bank, "field 'spinner_bank'", Spinner.class);
    target.ln_bank = Utils.findRequiredViewAsType(source, R.id.ln_bank, "field 'ln_bank'", LinearLayout.class);
    // The id is spelled ln_postoffice, while the field is ln_postOffice.
    target.ln_postOffice = Utils.findRequiredViewAsType(source, R.id.ln_postoffice, "field 'ln_postOffice'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_date, "method 'getDate'");
    view7f0a0157 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The same debouncing applies to submit, which helps keep a quick double tap from sending two
    // deposits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DepositFormFragment target = this.target;
    // Fails on a second unbind because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_billId = null;
    target.et_deposit = null;
    target.tv_date = null;
    target.et_serial = null;
    target.et_postOffice = null;
    target.spinner_bank = null;
    target.ln_bank = null;
    target.ln_postOffice = null;
    target.layout = null;

    // Both listeners are removed so that the views stop holding the fragment after unbind.
    view7f0a0157.setOnClickListener(null);
    view7f0a0157 = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

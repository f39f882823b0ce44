/*
 * Looks up each of WeExtraQuotaFragment's views by id and stores it in the fragment's fields, and
 * sends taps on btn_submit to initSubmit and taps on btn_pay to initPay. unbind clears those
 * fields and listeners again. The constructor needs a view tree that holds every listed id. unbind
 * can run only once per binding: after the first call target is null, and a second call throws.
 */
package com.mivotra.newapp.we_extra;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

/**
 * ButterKnife binding for WeExtraQuotaFragment: its bound fields and the submit and pay clicks.
 */
public class WeExtraQuotaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how unbind tells that the bindings were already
   * cleared.
   */
  private WeExtraQuotaFragment target;

  /**
   * Kept only so unbind can remove the submit listener after the fragment's field has been
   * cleared.
   */
  private View btnSubmitView;

  /**
   * btn_pay has no field on the fragment, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View btnPayView;

  public WeExtraQuotaFragment_ViewBinding(final WeExtraQuotaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.linear_flex = Utils.findRequiredViewAsType(source, R.id.linear_flex, "field 'linear_flex'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.lin_phone_number = Utils.findRequiredViewAsType(source, R.id.lin_phone_number, "field 'lin_phone_number'", LinearLayout.class);
    target.spinner_bills_main = Utils.findRequiredViewAsType(source, R.id.spinner_bills_main, "field 'spinner_bills_main'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'initSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    btnSubmitView = view;
    // The debouncing listener drops further taps, on this or any other debounced view, until the
    // main thread runs its queue again, so a quick double tap calls initSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.initSubmit();
      }
    });
    // Looked up only for its click, which is why nothing is assigned to the target here.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'initPay'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.initPay();
      }
    });
  }

  @Override
  public void unbind() {
    WeExtraQuotaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind stops at the check above and never
    // touches the fragment again.
    this.target = null;

    target.et_phone = null;
    target.tv_phone_number = null;
    target.linear_flex = null;
    target.layout = null;
    target.lin_phone_number = null;
    target.spinner_bills_main = null;
    target.btn_submit = null;

    // Without this, the old views would keep calling initSubmit or initPay on a fragment whose
    // views are gone.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}

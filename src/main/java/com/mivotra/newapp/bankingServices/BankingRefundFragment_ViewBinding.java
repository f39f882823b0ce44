/*
 * ButterKnife binding for BankingRefundFragment. The constructor looks up the fragment's four view
 * fields in the inflated layout and routes clicks on the submit button to submit(). unbind clears
 * those fields and the click listener.
 */
package com.mivotra.newapp.bankingServices;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BankingRefundFragment_ViewBinding implements Unbinder {
  private BankingRefundFragment target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view2131361895;

  @UiThread
  public BankingRefundFragment_ViewBinding(final BankingRefundFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in the error message.
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'amountEt'", EditText.class);
    target.referenceNumberET = Utils.findRequiredViewAsType(source, R.id.reference_number, "field 'referenceNumberET'", EditText.class);
    target.spinnerRefundReasons = Utils.findRequiredViewAsType(source, R.id.spinner_refund_reasons, "field 'spinnerRefundReasons'", Spinner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131361895 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankingRefundFragment target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountEt = null;
    target.referenceNumberET = null;
    target.spinnerRefundReasons = null;
    target.layout = null;

    view2131361895.setOnClickListener(null);
    view2131361895 = null;
  }
}

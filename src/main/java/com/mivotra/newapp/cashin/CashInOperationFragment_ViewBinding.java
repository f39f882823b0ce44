/*
 * Generated binding for the cash-in fragment. The constructor fills billReference and layout from
 * the source view and wires the btn_submit view to submit through a debouncing listener; unbind
 * undoes these steps, and only once.
 */
package com.mivotra.newapp.cashin;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CashInOperationFragment_ViewBinding implements Unbinder {
  private CashInOperationFragment target;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View btnSubmit;

  public CashInOperationFragment_ViewBinding(final CashInOperationFragment target, View source) {
    this.target = target;

    View view;
    target.billReference = Utils.findRequiredViewAsType(source, R.id.bill_reference, "field 'billReference'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CashInOperationFragment target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billReference = null;
    target.layout = null;

    // Removes the listener before dropping the reference, so later taps no longer reach the
    // fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

/*
 * Connects the fragment's two input fields, scroll container and submit button to the inflated
 * view, and clears them again on unbind.
 */
package com.mivotra.newapp.cashServices;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class VodafoneCashOperationFragment_ViewBinding implements Unbinder {
  private VodafoneCashOperationFragment target;

  private View view7f0a0067;

  public VodafoneCashOperationFragment_ViewBinding(final VodafoneCashOperationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, naming the field in the
    // message.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // Kept so unbind can detach the click listener; the click itself goes through a debouncing
    // listener to submit.
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    VodafoneCashOperationFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_amount = null;
    target.et_mobile = null;
    target.layout = null;

    // Removing the listener drops the button's reference back to the fragment.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

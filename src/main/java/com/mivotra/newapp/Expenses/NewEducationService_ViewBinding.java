/*
 * Binds NewEducationService's payment-number field and scroll layout from the inflated view and
 * wires the submit button to inquiry(); unbind() releases these bindings, and it can run only
 * once.
 */
package com.mivotra.newapp.Expenses;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class NewEducationService_ViewBinding implements Unbinder {
  private NewEducationService target;

  private View view7f0a0067;

  public NewEducationService_ViewBinding(final NewEducationService target, View source) {
    this.target = target;

    View view;
    // Required lookups fail, naming the quoted field or method, when the id is absent or the view
    // has the wrong type.
    target.et_PaymentNumber = Utils.findRequiredViewAsType(source, R.id.et_paymentNumber, "field 'et_PaymentNumber'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    // DebouncingOnClickListener ignores a repeated click in quick succession, so one tap cannot
    // start two inquiries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    NewEducationService target = this.target;
    // target is cleared first, so a second unbind fails; removing the listener stops the button
    // from holding a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_PaymentNumber = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

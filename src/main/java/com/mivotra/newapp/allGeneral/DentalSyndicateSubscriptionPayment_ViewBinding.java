/*
 * Applies the same binding pattern to DentalSyndicateSubscriptionPayment. It finds
 * etBillingAccount, tvBillingAccount and layout by id and wires the submit button to inquiry()
 * through a debouncing listener. unbind clears those three fields and the listener, and throws if
 * called twice.
 */
package com.mivotra.newapp.allGeneral;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class DentalSyndicateSubscriptionPayment_ViewBinding implements Unbinder {
  private DentalSyndicateSubscriptionPayment target;

  /**
   * Only the submit button is kept in a field, because unbind needs it to remove the listener. The
   * bound views are reached through target.
   */
  private View view7f0a0067;

  public DentalSyndicateSubscriptionPayment_ViewBinding(
      final DentalSyndicateSubscriptionPayment target, View source) {
    this.target = target;

    View view;
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    DentalSyndicateSubscriptionPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any repeated unbind throw at the check above.
    this.target = null;

    target.etBillingAccount = null;
    target.tvBillingAccount = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

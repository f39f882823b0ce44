/*
 * Connects InsuranceDirectOperationFragment to its inflated layout. The constructor looks up three
 * required views, assigns them to the fragment's fields and routes submit-button clicks to
 * inquiry, and unbind reverses all of it. The fields stay unset until the constructor has run.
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

public class InsuranceDirectOperationFragment_ViewBinding implements Unbinder {
  private InsuranceDirectOperationFragment target;

  private View view7f0a0067;

  public InsuranceDirectOperationFragment_ViewBinding(final InsuranceDirectOperationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or holds another view type, naming the
    // field in the message.
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.et_billing_account, "field 'etBillingAccount'", EditText.class);
    target.tvBillingAccount = Utils.findRequiredViewAsType(source, R.id.tv_billing_account, "field 'tvBillingAccount'", CustomTextViewLight.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    // Repeat clicks that arrive before the listener re-enables itself are ignored, so a double tap
    // starts one inquiry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceDirectOperationFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBillingAccount = null;
    target.tvBillingAccount = null;
    target.layout = null;

    // Removing the listener drops the button's reference to the fragment.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

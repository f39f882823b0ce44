/*
 * Connects RestaurantOperationFragment to views under a given root. It looks up the bill reference
 * EditText and the ScrollView, failing if either is missing or of the wrong type, and routes
 * btn_submit clicks to submit() through a debouncing listener. unbind() undoes this once; a second
 * call throws.
 */
package com.mivotra.newapp.Otlob;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class RestaurantOperationFragment_ViewBinding implements Unbinder {
  private RestaurantOperationFragment target;

  /**
   * Keeps the submit button so that unbind can remove its listener.
   */
  private View view7f0a0067;

  public RestaurantOperationFragment_ViewBinding(final RestaurantOperationFragment target,
      View source) {
    this.target = target;

    View view;
    target.etBillingAccount = Utils.findRequiredViewAsType(source, R.id.bill_reference, "field 'etBillingAccount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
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
    RestaurantOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the exception above.
    this.target = null;

    target.etBillingAccount = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

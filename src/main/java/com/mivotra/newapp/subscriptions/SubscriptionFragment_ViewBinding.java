/*
 * Links SubscriptionFragment to its layout. The constructor fills et_transactionId and layout and
 * routes clicks on btn_submit to submit() through a DebouncingOnClickListener. unbind reverses
 * this by nulling both fields and removing the click listener; it may run once, and a second call
 * throws because target is already null.
 */
package com.mivotra.newapp.subscriptions;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  private View view7f0a0067;

  @UiThread
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the source view has no view of the required id and type.
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // The clicked view is kept so unbind can remove its listener later.
    view7f0a0067 = view;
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
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

/*
 * ButterKnife binder for DonationOperationFragment. The constructor looks up the fragment's four
 * required views and stores them in its fields, then routes clicks on the submit button to
 * target.donation. unbind clears those fields and the click listener. Field names and layout ids
 * differ: et_phonenumber comes from et_telecode and et_amount from et_phone.
 */
package com.mivotra.newapp.Donations;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DonationOperationFragment_ViewBinding implements Unbinder {
  private DonationOperationFragment target;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View view2131361895;

  @UiThread
  public DonationOperationFragment_ViewBinding(final DonationOperationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the layout lacks the id or the view has another type.
    target.container_layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container_layout'", LinearLayout.class);
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_telecode, "field 'et_phonenumber'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_amount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'donation'");
    view2131361895 = view;
    // The debouncing listener drops rapid repeat taps, so donation runs once per accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationOperationFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_layout = null;
    target.et_phonenumber = null;
    target.et_amount = null;
    target.layout = null;

    view2131361895.setOnClickListener(null);
    view2131361895 = null;
  }
}

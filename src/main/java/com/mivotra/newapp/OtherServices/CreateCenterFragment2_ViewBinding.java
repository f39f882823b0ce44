/*
 * A ButterKnife-style binder for CreateCenterFragment2. The constructor looks up seven required
 * EditText views by id and stores each in the matching field of the target. It also connects the
 * submit button to target.submit. unbind reverses this by clearing every field and detaching the
 * button listener. The binder holds the target only until unbind runs, so it can be unbound
 * exactly once.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CreateCenterFragment2_ViewBinding implements Unbinder {
  private CreateCenterFragment2 target;

  /**
   * Keeps the submit button view so that unbind can remove its click listener later.
   */
  private View view7f0a0067;

  public CreateCenterFragment2_ViewBinding(final CreateCenterFragment2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description string when the inflated layout has no view
    // with that id or the type does not match, so the binding fails at once instead of leaving a
    // null field.
    target.et_mobile2 = Utils.findRequiredViewAsType(source, R.id.et_mobile2, "field 'et_mobile2'", EditText.class);
    target.et_wakeel = Utils.findRequiredViewAsType(source, R.id.et_wakeel, "field 'et_wakeel'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_commercial = Utils.findRequiredViewAsType(source, R.id.et_commercial, "field 'et_commercial'", EditText.class);
    target.et_tax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'et_tax'", EditText.class);
    target.et_activity = Utils.findRequiredViewAsType(source, R.id.et_activity, "field 'et_activity'", EditText.class);
    target.et_InternetSimNum = Utils.findRequiredViewAsType(source, R.id.et_InternetSimNum, "field 'et_InternetSimNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCenterFragment2 target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile2 = null;
    target.et_wakeel = null;
    target.et_email = null;
    target.et_commercial = null;
    target.et_tax = null;
    target.et_activity = null;
    target.et_InternetSimNum = null;

    // The listener is removed so that the button no longer holds a reference to the fragment after
    // unbind.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

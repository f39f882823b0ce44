/*
 * Wires ChangePasswordFormFragment's three password fields and root layout to their views and
 * routes submit-button clicks to changePass. DebouncingOnClickListener filters rapid repeated
 * clicks. unbind clears those fields, detaches the click listener and works once; a second call
 * throws IllegalStateException.
 */
package com.mivotra.newapp.Settings;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ChangePasswordFormFragment_ViewBinding implements Unbinder {
  private ChangePasswordFormFragment target;

  /**
   * The button is kept in a field so unbind can remove its listener.
   */
  private View btnSubmit;

  public ChangePasswordFormFragment_ViewBinding(final ChangePasswordFormFragment target,
      View source) {
    this.target = target;

    target.et_currentPassword = Utils.findRequiredViewAsType(source, R.id.et_currentPassword, "field 'et_currentPassword'", EditText.class);
    target.et_newPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'et_newPassword'", EditText.class);
    target.et_confirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmNewPassword, "field 'et_confirmNewPassword'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    // If btn_submit is absent, binding fails, and the error names "method 'changePass'".
    btnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'changePass'");
    btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePass();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_currentPassword = null;
    target.et_newPassword = null;
    target.et_confirmNewPassword = null;
    target.rootLayout = null;

    // Clearing the listener stops a late click from calling changePass on a fragment whose view
    // fields are already null.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

/*
 * Binds the views and click handlers of a verification screen to a VerificationActivity, and
 * releases them later. The constructor looks up each view by resource id under a root view. It
 * stores the button, the code input, the two text views and the root layout in the activity's
 * fields. It also attaches click listeners that call the activity's resend, verify and back
 * methods. The three clicked views are kept in this object so that unbind can remove their
 * listeners. unbind clears the fields and listeners and works only once, because a second call
 * finds the target already null and throws.
 */
package com.mivotra.newapp.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View view2131296527;

  private View view2131296285;

  private View view2131296256;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // The one-argument form uses the window's decor view as the root, so every lookup below
    // searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a stored field and a click target, so the description names both uses.
    // Utils puts that text in the exception it throws when the id is absent under the root.
    view = Utils.findRequiredView(source, R.id.resend, "field 'resend' and method 'resend'");
    target.resend = Utils.castView(view, R.id.resend, "field 'resend'", Button.class);
    view2131296527 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a fast double tap calls resend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    // The verify and back views are only click targets and are not stored on the activity, so only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.verify, "method 'verify'");
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // The target is cleared first, so the check makes a repeated unbind fail at once instead of
    // writing null into fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resend = null;
    target.codeEt = null;
    target.messageTv = null;
    target.time = null;
    target.rootLayout = null;

    // The anonymous listeners reference the activity, so removing them keeps the views from
    // reaching it after unbind.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296256.setOnClickListener(null);
    view2131296256 = null;
  }
}

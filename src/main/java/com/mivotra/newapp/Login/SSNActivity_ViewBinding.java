/*
 * Binds SSNActivity's root layout and four code boxes into its fields and routes taps on the
 * submit and back views to submit and back. The views with listeners are kept in fields so unbind
 * can detach them; unbind may run only once and clears every field it set.
 */
package com.mivotra.newapp.Login;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SSNActivity_ViewBinding implements Unbinder {
  private SSNActivity target;

  private View view7f0a0067;

  private View view7f0a0049;

  public SSNActivity_ViewBinding(SSNActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SSNActivity_ViewBinding(final SSNActivity target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.et_one = Utils.findRequiredViewAsType(source, R.id.editTextone, "field 'et_one'", EditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.editText_two, "field 'et_two'", EditText.class);
    target.et_three = Utils.findRequiredViewAsType(source, R.id.editText_three, "field 'et_three'", EditText.class);
    target.et_four = Utils.findRequiredViewAsType(source, R.id.editText_four, "field 'et_four'", EditText.class);
    // Submit and back get no field in the activity; only their click handlers are bound, through
    // debouncing listeners.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0a0049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SSNActivity target = this.target;
    // The target is nulled first, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.et_one = null;
    target.et_two = null;
    target.et_three = null;
    target.et_four = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a0049.setOnClickListener(null);
    view7f0a0049 = null;
  }
}

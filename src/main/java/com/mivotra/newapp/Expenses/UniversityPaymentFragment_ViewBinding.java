/*
 * Finds UniversityPaymentFragment's views in an inflated layout and assigns them to its fields,
 * and wires the submit button to target.submit(). unbind() undoes this by clearing those fields
 * and removing the button's listener. unbind() may run only once: the second call finds target
 * already cleared and throws.
 */
package com.mivotra.newapp.Expenses;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class UniversityPaymentFragment_ViewBinding implements Unbinder {
  private UniversityPaymentFragment target;

  /**
   * Keeps a reference to the submit button so unbind() can remove its click listener later.
   */
  private View view7f0a0067;

  public UniversityPaymentFragment_ViewBinding(final UniversityPaymentFragment target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view7f0a0067 = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // DebouncingOnClickListener drops clicks that arrive in a quick burst, so several fast taps
    // run submit() once.
    view7f0a0067.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    UniversityPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are, so a second unbind() fails at the null check above
    // rather than acting on a released fragment.
    this.target = null;

    target.constraintLayout = null;
    target.rv_menulist = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

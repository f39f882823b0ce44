/*
 * Binds ReprintVoucherFragment for ButterKnife. The constructor finds tv_date1, tv_date2 and
 * btn_submit, assigns the two labels to the fragment's fields and attaches debounced clicks that
 * call setDate1, setDate2 and getReport. unbind clears those fields and listeners and throws if
 * the binding was already cleared.
 */
package com.mivotra.newapp.Reprint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ReprintVoucherFragment_ViewBinding implements Unbinder {
  private ReprintVoucherFragment target;

  /**
   * Kept only so unbind can detach the listener from tv_date1; the next two do the same for
   * tv_date2 and btn_submit.
   */
  private View view2131362409;

  private View view2131362410;

  private View view2131361895;

  public ReprintVoucherFragment_ViewBinding(final ReprintVoucherFragment target, View source) {
    this.target = target;

    View view;
    // A layout without this id fails here with the description naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'setDate1'");
    target.tv_date1 = Utils.castView(view, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    view2131362409 = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'setDate2'");
    target.tv_date2 = Utils.castView(view, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate2();
      }
    });
    // btn_submit is looked up for its click only and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'getReport'");
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReport();
      }
    });
  }

  @Override
  public void unbind() {
    ReprintVoucherFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date1 = null;
    target.tv_date2 = null;

    view2131362409.setOnClickListener(null);
    view2131362409 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
  }
}

/*
 * Wires ReprintTopupFragment's views to its fields and click handlers, as the binding that
 * ButterKnife.bind creates for that fragment. The constructor looks up each view by id and stores
 * the typed views into the fragment's package-private fields. It also attaches debounced listeners
 * that call setDate1, setDate2 and getReprintTopUp. unbind reverses all of this and may run only
 * once.
 */
package com.mivotra.newapp.Reprint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ReprintTopupFragment_ViewBinding implements Unbinder {
  private ReprintTopupFragment target;

  /**
   * Each of these three fields keeps one clickable view so unbind can detach its listener; this
   * one holds tv_date1, the next two hold tv_date2 and btn_submit.
   */
  private View view2131362409;

  private View view2131362410;

  private View view2131361895;

  public ReprintTopupFragment_ViewBinding(final ReprintTopupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and method, when the id is
    // absent from the layout, so a missing tv_date1 breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'setDate1'");
    target.tv_date1 = Utils.castView(view, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    view2131362409 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens one picker.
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
    target.et_mobile_num = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'et_mobile_num'", EditText.class);
    target.et_trx_num = Utils.findRequiredViewAsType(source, R.id.et_trx_num, "field 'et_trx_num'", EditText.class);
    target.ln_date = Utils.findRequiredViewAsType(source, R.id.ln_date, "field 'ln_date'", LinearLayout.class);
    // btn_submit is looked up only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'getReprintTopUp'");
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReprintTopUp();
      }
    });
  }

  @Override
  public void unbind() {
    ReprintTopupFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date1 = null;
    target.tv_date2 = null;
    target.et_mobile_num = null;
    target.et_trx_num = null;
    target.ln_date = null;

    // Listeners are removed so the views no longer hold references back to the fragment through
    // the anonymous listeners.
    view2131362409.setOnClickListener(null);
    view2131362409 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
  }
}

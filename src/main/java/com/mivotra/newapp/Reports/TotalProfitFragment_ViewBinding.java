/*
 * ButterKnife binding for TotalProfitFragment. It looks up the two date text views and the submit
 * button in the inflated view, stores the text views in the fragment, and routes their clicks to
 * setDate1, setDate2 and getReport. The three clicked views are kept in fields so that unbind can
 * remove their listeners.
 */
package com.mivotra.newapp.Reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TotalProfitFragment_ViewBinding implements Unbinder {
  private TotalProfitFragment target;

  private View view7f0a0269;

  private View view7f0a026a;

  private View view7f0a0067;

  public TotalProfitFragment_ViewBinding(final TotalProfitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'setDate1'");
    target.tv_date1 = Utils.castView(view, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    view7f0a0269 = view;
    // DebouncingOnClickListener ignores repeat clicks until the first one has been handled, so a
    // quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'setDate2'");
    target.tv_date2 = Utils.castView(view, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    view7f0a026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'getReport'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReport();
      }
    });
  }

  @Override
  public void unbind() {
    TotalProfitFragment target = this.target;
    // A second unbind throws rather than running again; the first one clears target, the
    // fragment's two text view fields and all three listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date1 = null;
    target.tv_date2 = null;

    view7f0a0269.setOnClickListener(null);
    view7f0a0269 = null;
    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

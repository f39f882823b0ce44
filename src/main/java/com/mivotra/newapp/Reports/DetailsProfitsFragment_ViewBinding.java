/*
 * Connects DetailsProfitsFragment to its inflated layout. The constructor looks up the two date
 * TextViews and the submit button, stores the TextViews in the fragment's fields, and routes
 * clicks to setDate1, setDate2 and getReport through debouncing listeners. unbind reverses this by
 * clearing the fields and the listeners.
 */
package com.mivotra.newapp.Reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DetailsProfitsFragment_ViewBinding implements Unbinder {
  private DetailsProfitsFragment target;

  /**
   * The views are kept here so unbind can remove their click listeners; the submit button has no
   * matching field in the fragment.
   */
  private View viewDate1;

  private View viewDate2;

  private View viewSubmit;

  public DetailsProfitsFragment_ViewBinding(final DetailsProfitsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'setDate1'");
    target.tv_date1 = Utils.castView(view, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    viewDate1 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'setDate2'");
    target.tv_date2 = Utils.castView(view, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    viewDate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'getReport'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReport();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsProfitsFragment target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date1 = null;
    target.tv_date2 = null;

    viewDate1.setOnClickListener(null);
    viewDate1 = null;
    viewDate2.setOnClickListener(null);
    viewDate2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

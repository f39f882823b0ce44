/*
 * Connects CentreReportListFragment's four view fields to its inflated list layout for
 * ButterKnife, each looked up as required and cast to its declared type. unbind nulls those fields
 * and clears the target, and a second unbind throws.
 */
package com.mivotra.newapp.Reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CentreReportListFragment_ViewBinding implements Unbinder {
  private CentreReportListFragment target;

  public CentreReportListFragment_ViewBinding(CentreReportListFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout with a matching view type, or binding throws while the
    // fragment's view is being created.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.total_balance_value, "field 'balance'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.total_balance = Utils.findRequiredViewAsType(source, R.id.total_balance, "field 'total_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    CentreReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.balance = null;
    target.tv_message = null;
    target.total_balance = null;
  }
}

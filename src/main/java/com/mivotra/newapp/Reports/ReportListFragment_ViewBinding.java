/*
 * The constructor assigns the recycler view, the container layout and the bold message text to
 * ReportListFragment's fields. unbind() nulls them again so the fragment keeps no view references,
 * and a second unbind throws.
 */
package com.mivotra.newapp.Reports;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

/**
 * Binds the three view fields of ReportListFragment from fragment_menu_list. There are no click
 * bindings.
 */
public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    // The constraintLayout field is filled from the view with id container_layout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    ReportListFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

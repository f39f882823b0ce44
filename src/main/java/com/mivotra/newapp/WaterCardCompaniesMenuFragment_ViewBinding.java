/*
 * ButterKnife binding that copies three views from the inflated layout into the fragment's fields
 * and sets them back to null on unbind.
 */
package com.mivotra.newapp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;

public class WaterCardCompaniesMenuFragment_ViewBinding implements Unbinder {
  private WaterCardCompaniesMenuFragment target;

  public WaterCardCompaniesMenuFragment_ViewBinding(WaterCardCompaniesMenuFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    WaterCardCompaniesMenuFragment target = this.target;
    // unbind works once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

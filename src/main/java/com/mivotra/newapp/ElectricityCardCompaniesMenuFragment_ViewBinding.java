/*
 * Binds ElectricityCardCompaniesMenuFragment's three annotated fields to views found by id in the
 * given root, and unbind sets them back to null. A missing or wrongly typed view fails at
 * construction, and unbind may be called only once.
 */
package com.mivotra.newapp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;

public class ElectricityCardCompaniesMenuFragment_ViewBinding implements Unbinder {
  private ElectricityCardCompaniesMenuFragment target;

  public ElectricityCardCompaniesMenuFragment_ViewBinding(
      ElectricityCardCompaniesMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    ElectricityCardCompaniesMenuFragment target = this.target;
    // target is set to null after the first call, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

/*
 * Binds ElectricityCompaniesMenuFragment's three view fields to views in its inflated layout by
 * id. A missing view or one of the wrong type makes the lookup throw. unbind nulls those fields
 * and may run only once.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class ElectricityCompaniesMenuFragment_ViewBinding implements Unbinder {
  private ElectricityCompaniesMenuFragment target;

  @UiThread
  public ElectricityCompaniesMenuFragment_ViewBinding(ElectricityCompaniesMenuFragment target,
      View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityCompaniesMenuFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

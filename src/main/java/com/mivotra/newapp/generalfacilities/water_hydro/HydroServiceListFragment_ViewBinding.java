/*
 * Connects the two view fields of HydroServiceListFragment to the inflated layout and later clears
 * them. The constructor looks up each id in the source view and fails if a view is missing or of
 * the wrong type; unbind nulls the fields.
 */
package com.mivotra.newapp.generalfacilities.water_hydro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class HydroServiceListFragment_ViewBinding implements Unbinder {
  private HydroServiceListFragment target;

  public HydroServiceListFragment_ViewBinding(HydroServiceListFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    HydroServiceListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

/*
 * Binds GovSubServicesFragment's single RecyclerView field to the rv_menulist view, throwing if it
 * is missing, and clears it on unbind. A second unbind throws because the stored target is already
 * null.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class GovSubServicesFragment_ViewBinding implements Unbinder {
  private GovSubServicesFragment target;

  public GovSubServicesFragment_ViewBinding(GovSubServicesFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GovSubServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

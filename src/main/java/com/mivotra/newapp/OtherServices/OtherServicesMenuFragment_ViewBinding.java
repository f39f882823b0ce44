/*
 * Binds the menu fragment's rv_menulist field to its view by id and clears it again on unbind.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class OtherServicesMenuFragment_ViewBinding implements Unbinder {
  private OtherServicesMenuFragment target;

  public OtherServicesMenuFragment_ViewBinding(OtherServicesMenuFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no RecyclerView with this id.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherServicesMenuFragment target = this.target;
    // Guards against unbinding twice; the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

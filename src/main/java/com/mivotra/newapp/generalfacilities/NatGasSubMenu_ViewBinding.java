/*
 * Binds NatGasSubMenu's RecyclerView field to the rv_menulist view and nulls it again in unbind,
 * which throws if called a second time.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class NatGasSubMenu_ViewBinding implements Unbinder {
  private NatGasSubMenu target;

  public NatGasSubMenu_ViewBinding(NatGasSubMenu target, View source) {
    this.target = target;

    // Throws at bind time if rv_menulist is missing or is not a RecyclerView.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NatGasSubMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

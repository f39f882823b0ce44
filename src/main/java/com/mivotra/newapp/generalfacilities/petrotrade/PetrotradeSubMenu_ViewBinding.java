/*
 * Holds the ButterKnife binding for PetrotradeSubMenu. The constructor assigns rv_menulist from
 * the inflated view and fails if that id is missing or not a RecyclerView. unbind clears the
 * field.
 */
package com.mivotra.newapp.generalfacilities.petrotrade;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class PetrotradeSubMenu_ViewBinding implements Unbinder {
  private PetrotradeSubMenu target;

  public PetrotradeSubMenu_ViewBinding(PetrotradeSubMenu target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PetrotradeSubMenu target = this.target;
    // A cleared target marks the binding as used, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

/*
 * Binds the submenu's RecyclerView field from the inflated view and clears it on unbind. A second
 * unbind throws because the target reference is already null.
 */
package com.mivotra.newapp.generalfacilities.shahry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ShahrySubMenu_ViewBinding implements Unbinder {
  private ShahrySubMenu target;

  public ShahrySubMenu_ViewBinding(ShahrySubMenu target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShahrySubMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from holding on to the old list view after unbinding.
    target.rv_menulist = null;
  }
}

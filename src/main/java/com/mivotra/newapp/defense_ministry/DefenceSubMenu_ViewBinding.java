/*
 * Butter Knife binder that fills the rv_menulist field of DefenceSubMenu and clears it in unbind.
 * The lookup throws IllegalStateException if the ID is missing or is not a RecyclerView.
 */
package com.mivotra.newapp.defense_ministry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DefenceSubMenu_ViewBinding implements Unbinder {
  private DefenceSubMenu target;

  @UiThread
  public DefenceSubMenu_ViewBinding(DefenceSubMenu target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefenceSubMenu target = this.target;
    // Clearing target first makes a repeat unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

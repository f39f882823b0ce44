/*
 * Connects the submenu fragment's RecyclerView field to its view in the inflated layout and later
 * clears it; ButterKnife.bind in the fragment constructs it, and unbind may run only once.
 */
package com.mivotra.newapp.generalfacilities.nag3_sab3;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class Nag3Sab3SubMenu_ViewBinding implements Unbinder {
  private Nag3Sab3SubMenu target;

  @UiThread
  public Nag3Sab3SubMenu_ViewBinding(Nag3Sab3SubMenu target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nag3Sab3SubMenu target = this.target;
    // A second unbind finds target already null and throws, so the fragment field is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

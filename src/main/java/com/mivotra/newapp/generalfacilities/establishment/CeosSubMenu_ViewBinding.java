/*
 * Attaches CeosSubMenu's rv_menulist field to the RecyclerView with that id in the inflated
 * layout, and clears it again on unbind.
 */
package com.mivotra.newapp.generalfacilities.establishment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CeosSubMenu_ViewBinding implements Unbinder {
  private CeosSubMenu target;

  @UiThread
  public CeosSubMenu_ViewBinding(CeosSubMenu target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView, so the
    // error shows at bind time.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeosSubMenu target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

/*
 * Connects ClubsSubMenu's rv_menulist field to the view with id rv_menulist when constructed, and
 * clears it again on unbind. A second unbind finds target null and throws.
 */
package com.mivotra.newapp.subscriptions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ClubsSubMenu_ViewBinding implements Unbinder {
  private ClubsSubMenu target;

  @UiThread
  public ClubsSubMenu_ViewBinding(ClubsSubMenu target, View source) {
    this.target = target;

    // Throws if the source view holds no RecyclerView with this id.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubsSubMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }

}

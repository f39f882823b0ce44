/*
 * Fills the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 * unbind nulls the stored target so that a second call throws.
 */
package com.mivotra.newapp.subscriptions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SubscriptionSubMenu_ViewBinding implements Unbinder {
  private SubscriptionSubMenu target;

  @UiThread
  public SubscriptionSubMenu_ViewBinding(SubscriptionSubMenu target, View source) {
    this.target = target;

    // Throws if the layout lacks a view with this id, instead of leaving the field null.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionSubMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field makes any repeat call fail the check above.
    this.target = null;

    target.rv_menulist = null;
  }
}

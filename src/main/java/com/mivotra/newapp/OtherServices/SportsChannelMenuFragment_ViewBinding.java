/*
 * Binds the fragment's rv_menulist to the RecyclerView with id rv_menulist when constructed,
 * failing if that view is missing or has another type, and clears the field again on unbind.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SportsChannelMenuFragment_ViewBinding implements Unbinder {
  private SportsChannelMenuFragment target;

  @UiThread
  public SportsChannelMenuFragment_ViewBinding(SportsChannelMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsChannelMenuFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

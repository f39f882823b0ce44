/*
 * Binds the fragment's rv_menulist to the RecyclerView with id rv_menulist, failing if it is
 * missing or has another type, and nulls the field again on unbind.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SportsChannelSubMenuFragment_ViewBinding implements Unbinder {
  private SportsChannelSubMenuFragment target;

  @UiThread
  public SportsChannelSubMenuFragment_ViewBinding(SportsChannelSubMenuFragment target,
      View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsChannelSubMenuFragment target = this.target;
    // The first unbind clears target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

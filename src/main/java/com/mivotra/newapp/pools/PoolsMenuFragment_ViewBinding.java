/*
 * Binds PoolsMenuFragment's rv_menulist field to the RecyclerView with id rv_menulist inside the
 * given view, throwing if that view is missing or of another type. unbind() nulls the field and
 * the target, and a second call throws IllegalStateException.
 */
package com.mivotra.newapp.pools;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class PoolsMenuFragment_ViewBinding implements Unbinder {
  private PoolsMenuFragment target;

  @UiThread
  public PoolsMenuFragment_ViewBinding(PoolsMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoolsMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

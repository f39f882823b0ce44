/*
 * Binds the menu fragment's single list field: the constructor looks up rv_menulist in the source
 * view by id and fails if it is missing or of another type, and unbind nulls it, throwing
 * IllegalStateException if the bindings were already cleared.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class OnlineServicesMenuFragment_ViewBinding implements Unbinder {
  private OnlineServicesMenuFragment target;

  @UiThread
  public OnlineServicesMenuFragment_ViewBinding(OnlineServicesMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineServicesMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

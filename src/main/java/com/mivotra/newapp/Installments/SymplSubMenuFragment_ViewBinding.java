/*
 * Binds SymplSubMenuFragment's rv_menulist field to the RecyclerView with the same id in the given
 * view, and clears it on unbind. unbind may be called only once, since a second call finds target
 * null and throws IllegalStateException.
 */
package com.mivotra.newapp.Installments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SymplSubMenuFragment_ViewBinding implements Unbinder {
  private SymplSubMenuFragment target;

  public SymplSubMenuFragment_ViewBinding(SymplSubMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SymplSubMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

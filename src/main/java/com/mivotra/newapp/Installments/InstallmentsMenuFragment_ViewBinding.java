/*
 * Looks up the RecyclerView with id rv_menulist in the given root view and stores it on
 * InstallmentsMenuFragment, then clears that field on unbind. A second unbind throws
 * IllegalStateException, because the first one nulls the target reference.
 */
package com.mivotra.newapp.Installments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InstallmentsMenuFragment_ViewBinding implements Unbinder {
  private InstallmentsMenuFragment target;

  public InstallmentsMenuFragment_ViewBinding(InstallmentsMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallmentsMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

/*
 * Binds the required rv_menulist RecyclerView into DepositMenuFragment and clears the field again
 * on unbind. A second unbind throws because target is already null.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class DepositMenuFragment_ViewBinding implements Unbinder {
  private DepositMenuFragment target;

  public DepositMenuFragment_ViewBinding(DepositMenuFragment target, View source) {
    this.target = target;

    // Binding fails at once if the inflated layout lacks rv_menulist.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepositMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

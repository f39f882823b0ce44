/*
 * Binds the fragment's rv_menulist field to its view by id and clears it again on unbind.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InternetContractMenuFragment_ViewBinding implements Unbinder {
  private InternetContractMenuFragment target;

  public InternetContractMenuFragment_ViewBinding(InternetContractMenuFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no RecyclerView with this id.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternetContractMenuFragment target = this.target;
    // A second unbind call fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

/*
 * Finds CashSubServicesFragment's RecyclerView in the inflated layout and assigns it to the
 * fragment. unbind sets the field back to null, and a second unbind throws IllegalStateException.
 */
package com.mivotra.newapp.cashServices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CashSubServicesFragment_ViewBinding implements Unbinder {
  private CashSubServicesFragment target;

  public CashSubServicesFragment_ViewBinding(CashSubServicesFragment target, View source) {
    this.target = target;

    target.cashSubServicesRecyvlerView = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'cashSubServicesRecyvlerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashSubServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashSubServicesRecyvlerView = null;
  }
}

/*
 * Finds CashServicesFragment's RecyclerView in the inflated layout and assigns it to the fragment.
 * unbind sets the field back to null, and a second unbind throws IllegalStateException.
 */
package com.mivotra.newapp.cashServices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CashServicesFragment_ViewBinding implements Unbinder {
  private CashServicesFragment target;

  public CashServicesFragment_ViewBinding(CashServicesFragment target, View source) {
    this.target = target;

    target.cashServicesRecyvlerView = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'cashServicesRecyvlerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashServicesRecyvlerView = null;
  }
}

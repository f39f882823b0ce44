/*
 * ButterKnife binding that fills BankingSubServicesFragment's RecyclerView field from the layout
 * and sets it back to null on unbind.
 */
package com.mivotra.newapp.bankingServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BankingSubServicesFragment_ViewBinding implements Unbinder {
  private BankingSubServicesFragment target;

  @UiThread
  public BankingSubServicesFragment_ViewBinding(BankingSubServicesFragment target, View source) {
    this.target = target;

    // Throws if rv_menulist is missing or is not a RecyclerView.
    target.bankingSubTypesRecyvlerView = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'bankingSubTypesRecyvlerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankingSubServicesFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankingSubTypesRecyvlerView = null;
  }
}

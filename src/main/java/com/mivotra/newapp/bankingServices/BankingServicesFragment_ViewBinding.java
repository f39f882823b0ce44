/*
 * ButterKnife binding that fills BankingServicesFragment's RecyclerView field from the layout and
 * sets it back to null on unbind.
 */
package com.mivotra.newapp.bankingServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BankingServicesFragment_ViewBinding implements Unbinder {
  private BankingServicesFragment target;

  @UiThread
  public BankingServicesFragment_ViewBinding(BankingServicesFragment target, View source) {
    this.target = target;

    // Throws if rv_menulist is missing or is not a RecyclerView.
    target.bankingTypesRecyvlerView = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'bankingTypesRecyvlerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankingServicesFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankingTypesRecyvlerView = null;
  }
}

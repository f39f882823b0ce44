/*
 * Binds the single required RecyclerView of BankingPayRefundOptionsFragment by id in the
 * constructor and clears it again in unbind; no click handlers are wired.
 */
package com.mivotra.newapp.bankingServices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BankingPayRefundOptionsFragment_ViewBinding implements Unbinder {
  private BankingPayRefundOptionsFragment target;

  public BankingPayRefundOptionsFragment_ViewBinding(BankingPayRefundOptionsFragment target,
      View source) {
    this.target = target;

    target.bankingPayRefundTypesRecyvlerView = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'bankingPayRefundTypesRecyvlerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankingPayRefundOptionsFragment target = this.target;
    // A null target marks the binding as already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankingPayRefundTypesRecyvlerView = null;
  }
}

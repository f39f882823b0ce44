/*
 * Assigns the fragment's rv_menulist field from the view with that id in the inflated layout, and
 * nulls it again on unbind.
 */
package com.mivotra.newapp.cash_withdrawal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CashWithdrawalFragment_ViewBinding implements Unbinder {
  private CashWithdrawalFragment target;

  public CashWithdrawalFragment_ViewBinding(CashWithdrawalFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashWithdrawalFragment target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

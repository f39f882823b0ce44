/*
 * Finds the three views that BalancesFragment declares with @BindView and assigns them to its
 * fields. unbind sets those fields back to null and throws IllegalStateException if it has already
 * run. No click listeners are wired here.
 */
package com.mivotra.newapp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BalancesFragment_ViewBinding implements Unbinder {
  private BalancesFragment target;

  @UiThread
  public BalancesFragment_ViewBinding(BalancesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.tv_availableBalance_value = Utils.findRequiredViewAsType(source, R.id.tv_availableBalance_value, "field 'tv_availableBalance_value'", TextView.class);
    target.tv_balance_value = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tv_balance_value'", TextView.class);
    target.rv_balances = Utils.findRequiredViewAsType(source, R.id.rv_balances, "field 'rv_balances'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_availableBalance_value = null;
    target.tv_balance_value = null;
    target.rv_balances = null;
  }
}

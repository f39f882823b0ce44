/*
 * Fills the fragment's rv_menulist field from the view with that id in the inflated layout, and
 * nulls the field when unbind is called.
 */
package com.mivotra.newapp.cash_withdrawal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InternationalOrgMenuFragment_ViewBinding implements Unbinder {
  private InternationalOrgMenuFragment target;

  public InternationalOrgMenuFragment_ViewBinding(InternationalOrgMenuFragment target,
      View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternationalOrgMenuFragment target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

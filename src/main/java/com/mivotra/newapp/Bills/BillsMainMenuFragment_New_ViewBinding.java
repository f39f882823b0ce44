/*
 * Binds the RecyclerView and container ConstraintLayout of a BillsMainMenuFragment_New by id and
 * expected class, throwing if either is missing or of another type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.mivotra.newapp.Bills;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BillsMainMenuFragment_New_ViewBinding implements Unbinder {
  private BillsMainMenuFragment_New target;

  public BillsMainMenuFragment_New_ViewBinding(BillsMainMenuFragment_New target, View source) {
    this.target = target;

    // A view whose class does not match the requested type makes this lookup throw, so the layout
    // must declare rv_menulist on a RecyclerView.
    target.Rv_billsTypes = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'Rv_billsTypes'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BillsMainMenuFragment_New target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the null check above.
    this.target = null;

    target.Rv_billsTypes = null;
    target.container = null;
  }
}

/*
 * Binds VoucherMenuFragement's two annotated fields to views in the inflated layout and clears
 * them on unbind. findRequiredViewAsType throws if an id is absent or the view has another type,
 * so the layout and the field types must agree.
 */
package com.mivotra.newapp.Vouchers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class VoucherMenuFragement_ViewBinding implements Unbinder {
  private VoucherMenuFragement target;

  public VoucherMenuFragement_ViewBinding(VoucherMenuFragement target, View source) {
    this.target = target;

    target.Rv_voucher = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'Rv_voucher'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VoucherMenuFragement target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rv_voucher = null;
    target.container = null;
  }
}

/*
 * ButterKnife binding for PendingCashMenuFragment. The constructor finds three required views by
 * id in the inflated view and assigns them to the fragment's fields. unbind() clears those fields
 * and the stored target.
 */
package com.mivotra.newapp.cashServices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class PendingCashMenuFragment_ViewBinding implements Unbinder {
  private PendingCashMenuFragment target;

  public PendingCashMenuFragment_ViewBinding(PendingCashMenuFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The field description is used in
    // that error.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    PendingCashMenuFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

/*
 * ButterKnife binder for DonationsMenuFragment. The constructor stores the rv_menulist,
 * container_layout and tv_message views into the fields rv_menulist, container and tv_message, and
 * unbind sets them back to null. No click listeners are bound here.
 */
package com.mivotra.newapp.Donations;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class DonationsMenuFragment_ViewBinding implements Unbinder {
  private DonationsMenuFragment target;

  @UiThread
  public DonationsMenuFragment_ViewBinding(DonationsMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationsMenuFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.container = null;
    target.tv_message = null;
  }
}

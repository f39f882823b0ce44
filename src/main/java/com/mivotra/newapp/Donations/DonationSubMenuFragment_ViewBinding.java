/*
 * ButterKnife binder for DonationSubMenuFragment. The constructor stores the list, container and
 * message views from the inflated layout into the fragment's fields, and unbind sets them back to
 * null. The container_layout id is stored in the field named constraintLayout.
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

public class DonationSubMenuFragment_ViewBinding implements Unbinder {
  private DonationSubMenuFragment target;

  @UiThread
  public DonationSubMenuFragment_ViewBinding(DonationSubMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationSubMenuFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

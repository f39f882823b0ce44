/*
 * Connects MicrosoftVoucherMenu's three view fields to views found by id under a given root, and
 * clears them again on unbind. The lookup throws if a required view is missing or has the wrong
 * type.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class MicrosoftVoucherMenu_ViewBinding implements Unbinder {
  private MicrosoftVoucherMenu target;

  public MicrosoftVoucherMenu_ViewBinding(MicrosoftVoucherMenu target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    MicrosoftVoucherMenu target = this.target;
    // Clearing the bindings works once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

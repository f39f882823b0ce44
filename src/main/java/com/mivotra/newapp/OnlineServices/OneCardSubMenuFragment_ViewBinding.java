/*
 * Assigns three views from the inflated layout to the fragment's fields, and unbind clears them
 * again.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class OneCardSubMenuFragment_ViewBinding implements Unbinder {
  private OneCardSubMenuFragment target;

  public OneCardSubMenuFragment_ViewBinding(OneCardSubMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field in its
    // message.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    OneCardSubMenuFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

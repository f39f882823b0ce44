/*
 * Binds GovServiceMenuFragmentNew's list, container and message fields to the views with matching
 * ids in the inflated layout, and sets them back to null on unbind.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class GovServiceMenuFragmentNew_ViewBinding implements Unbinder {
  private GovServiceMenuFragmentNew target;

  public GovServiceMenuFragmentNew_ViewBinding(GovServiceMenuFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    GovServiceMenuFragmentNew target = this.target;
    // Because target is set to null just after, a second unbind call fails here and does not
    // silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

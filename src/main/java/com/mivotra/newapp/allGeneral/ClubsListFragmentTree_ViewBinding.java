/*
 * Binds the list and message view fields of ClubsListFragmentTree to views looked up by id in the
 * inflated layout, and nulls them again on unbind.
 */
package com.mivotra.newapp.allGeneral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class ClubsListFragmentTree_ViewBinding implements Unbinder {
  private ClubsListFragmentTree target;

  public ClubsListFragmentTree_ViewBinding(ClubsListFragmentTree target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is of another type.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    ClubsListFragmentTree target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

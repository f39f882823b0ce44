/*
 * Binds the menu RecyclerView and message view of a SocialInsuranceServiceListFragment from its
 * inflated layout and nulls both fields on unbind. With no click listeners, binding only assigns
 * views, and it throws if either id is missing or has the wrong type.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class SocialInsuranceServiceListFragment_ViewBinding implements Unbinder {
  private SocialInsuranceServiceListFragment target;

  public SocialInsuranceServiceListFragment_ViewBinding(SocialInsuranceServiceListFragment target,
      View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    SocialInsuranceServiceListFragment target = this.target;
    // The null target left by the first unbind call makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

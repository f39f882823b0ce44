/*
 * Looks up rv_menulist in the inflated view, assigns it to the fragment, and clears that field
 * again on unbind.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InsuranceServicesFragment_ViewBinding implements Unbinder {
  private InsuranceServicesFragment target;

  public InsuranceServicesFragment_ViewBinding(InsuranceServicesFragment target, View source) {
    this.target = target;

    // Fails with an exception when the layout has no view with this id or the view is not a
    // RecyclerView.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InsuranceServicesFragment target = this.target;
    // Unbinding twice throws, because the target is nulled out on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

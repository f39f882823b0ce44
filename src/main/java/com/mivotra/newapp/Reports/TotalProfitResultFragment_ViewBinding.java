/*
 * ButterKnife binding for TotalProfitResultFragment that assigns its six amount text views from
 * the inflated layout and clears them on unbind; it attaches no click handlers, so it keeps no
 * views of its own.
 */
package com.mivotra.newapp.Reports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TotalProfitResultFragment_ViewBinding implements Unbinder {
  private TotalProfitResultFragment target;

  public TotalProfitResultFragment_ViewBinding(TotalProfitResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing from the layout or
    // its view is not a TextView, so the layout ids and these fields must stay matched.
    target.tv_valu_mostahlk = Utils.findRequiredViewAsType(source, R.id.tv_valu_mostahlk, "field 'tv_valu_mostahlk'", TextView.class);
    target.tv_valu_modaf = Utils.findRequiredViewAsType(source, R.id.tv_valu_modaf, "field 'tv_valu_modaf'", TextView.class);
    target.tv_valu_mostarga3 = Utils.findRequiredViewAsType(source, R.id.tv_valu_mostarga3, "field 'tv_valu_mostarga3'", TextView.class);
    target.tv_valu_3a2d = Utils.findRequiredViewAsType(source, R.id.tv_valu_3a2d, "field 'tv_valu_3a2d'", TextView.class);
    target.tv_valu_mohawal_from = Utils.findRequiredViewAsType(source, R.id.tv_valu_mohawal_from, "field 'tv_valu_mohawal_from'", TextView.class);
    target.tv_valu_mohawal_to = Utils.findRequiredViewAsType(source, R.id.tv_valu_mohawal_to, "field 'tv_valu_mohawal_to'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalProfitResultFragment target = this.target;
    // Unbinding twice throws; otherwise the target reference and all six fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_valu_mostahlk = null;
    target.tv_valu_modaf = null;
    target.tv_valu_mostarga3 = null;
    target.tv_valu_3a2d = null;
    target.tv_valu_mohawal_from = null;
    target.tv_valu_mohawal_to = null;
  }
}

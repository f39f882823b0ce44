/*
 * Connects TeleCompaniesListTree's list and message fields to their views in the inflated layout,
 * and sets both back to null on unbind.
 */
package com.mivotra.newapp.allGeneral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class TeleCompaniesListTree_ViewBinding implements Unbinder {
  private TeleCompaniesListTree target;

  public TeleCompaniesListTree_ViewBinding(TeleCompaniesListTree target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the expected type, and the error message names the
    // field.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    // unbind works once: target is nulled, so a second call throws.
    TeleCompaniesListTree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

/*
 * Looks up the fragment's list and message views in the inflated layout and assigns them to its
 * fields; unbind sets those fields back to null.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class GeneralFacilitiesTree_ViewBinding implements Unbinder {
  private GeneralFacilitiesTree target;

  public GeneralFacilitiesTree_ViewBinding(GeneralFacilitiesTree target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the layout has no view with that ID, or if
    // the view is not of the given type.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    GeneralFacilitiesTree target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

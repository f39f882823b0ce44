/*
 * Butter Knife binder that fills the rv_menulist and tv_message fields of DefenceMinistryListTree
 * from the inflated view and nulls them again in unbind. Each lookup throws IllegalStateException
 * if the ID is missing or the view has another type.
 */
package com.mivotra.newapp.defense_ministry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class DefenceMinistryListTree_ViewBinding implements Unbinder {
  private DefenceMinistryListTree target;

  @UiThread
  public DefenceMinistryListTree_ViewBinding(DefenceMinistryListTree target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefenceMinistryListTree target = this.target;
    // target is cleared first, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

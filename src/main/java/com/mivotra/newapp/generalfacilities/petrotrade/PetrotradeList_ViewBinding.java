/*
 * Attaches the list fragment's RecyclerView and message text view to their views in the inflated
 * layout, and detaches them on unbind. findRequiredViewAsType fails when the layout lacks either
 * id or the view is of another type.
 */
package com.mivotra.newapp.generalfacilities.petrotrade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class PetrotradeList_ViewBinding implements Unbinder {
  private PetrotradeList target;

  @UiThread
  public PetrotradeList_ViewBinding(PetrotradeList target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetrotradeList target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

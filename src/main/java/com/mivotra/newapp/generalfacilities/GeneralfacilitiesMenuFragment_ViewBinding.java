/*
 * Assigns the menu fragment's RecyclerView field from the inflated layout, and sets it back to
 * null when unbind is called.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class GeneralfacilitiesMenuFragment_ViewBinding implements Unbinder {
  private GeneralfacilitiesMenuFragment target;

  public GeneralfacilitiesMenuFragment_ViewBinding(GeneralfacilitiesMenuFragment target,
      View source) {
    this.target = target;

    // Throws if no RecyclerView with this ID exists in the layout.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GeneralfacilitiesMenuFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

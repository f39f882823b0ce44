/*
 * Binder for InstallmentsTreeFragment. The constructor finds the list and message views in the
 * inflated layout and assigns them to the fragment's fields, throwing when either is missing or
 * has the wrong type, and unbind clears them.
 */
package com.mivotra.newapp.Installments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class InstallmentsTreeFragment_ViewBinding implements Unbinder {
  private InstallmentsTreeFragment target;

  public InstallmentsTreeFragment_ViewBinding(InstallmentsTreeFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    InstallmentsTreeFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

/*
 * Connects TransportationListFragmentTree to its layout. The constructor finds rv_menulist and
 * tv_message in the given view and stores both in the fragment; the lookup fails if either view is
 * absent or of another type. unbind nulls both fields and the target reference, so calling it
 * twice throws IllegalStateException.
 */
package com.mivotra.newapp.transportation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class TransportationListFragmentTree_ViewBinding implements Unbinder {
  private TransportationListFragmentTree target;

  public TransportationListFragmentTree_ViewBinding(TransportationListFragmentTree target,
      View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    TransportationListFragmentTree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

/*
 * Wires CompanyCollectionsFragment to its layout. The constructor looks up the list view and the
 * message text view in the source view and stores both on the fragment. Both are required, so a
 * layout without either id fails at bind time. unbind nulls both view fields and the stored
 * fragment.
 */
package com.mivotra.newapp.company_collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class CompanyCollectionsFragment_ViewBinding implements Unbinder {
  private CompanyCollectionsFragment target;

  @UiThread
  public CompanyCollectionsFragment_ViewBinding(CompanyCollectionsFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCollectionsFragment target = this.target;
    // After the first unbind the target is null, so any further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

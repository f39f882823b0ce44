/*
 * Connects a TopupListTree to its layout. The constructor looks up the required RecyclerView and
 * bold text view in the source view and stores them in the target's fields. unbind clears those
 * fields.
 */
package com.mivotra.newapp.generalClasses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class TopupListTree_ViewBinding implements Unbinder {
  private TopupListTree target;

  public TopupListTree_ViewBinding(TopupListTree target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    TopupListTree target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

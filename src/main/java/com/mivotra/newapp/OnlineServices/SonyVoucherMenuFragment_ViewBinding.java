/*
 * Binds the voucher fragment's three view fields from its root view and clears them on unbind. The
 * constructor requires the list, container layout and message views to exist with the given types.
 * unbind works only once: it drops its target first, and a second call throws
 * IllegalStateException.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class SonyVoucherMenuFragment_ViewBinding implements Unbinder {
  private SonyVoucherMenuFragment target;

  @UiThread
  public SonyVoucherMenuFragment_ViewBinding(SonyVoucherMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    // tv_message must exist in the fragment layout as well, or binding fails, even though the
    // fragment's dialogs look up their own tv_message views.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonyVoucherMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
  }
}

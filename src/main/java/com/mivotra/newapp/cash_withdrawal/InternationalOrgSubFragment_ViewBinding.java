/*
 * Generated binding that, when constructed, finds the required RecyclerView with id rv_menulist in
 * the source view and stores it in the fragment's rv_menulist field; unbind nulls that field
 * again.
 */
package com.mivotra.newapp.cash_withdrawal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InternationalOrgSubFragment_ViewBinding implements Unbinder {
  private InternationalOrgSubFragment target;

  public InternationalOrgSubFragment_ViewBinding(InternationalOrgSubFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternationalOrgSubFragment target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

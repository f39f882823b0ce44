/*
 * Connects TargetFragment to its layout. The constructor finds rv_menulist in the given view and
 * stores it in the fragment. unbind clears that field and the target reference, so a second unbind
 * call throws IllegalStateException.
 */
package com.mivotra.newapp.target;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TargetFragment_ViewBinding implements Unbinder {
  private TargetFragment target;

  public TargetFragment_ViewBinding(TargetFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TargetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

/*
 * Generated ButterKnife binder that looks up the fragment's list and container views by id when it
 * is constructed, and sets those fields back to null on unbind.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SpotifyVoucherMenuFragment_ViewBinding implements Unbinder {
  private SpotifyVoucherMenuFragment target;

  public SpotifyVoucherMenuFragment_ViewBinding(SpotifyVoucherMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SpotifyVoucherMenuFragment target = this.target;
    // `target` is set to null below, so a second call to unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
  }
}

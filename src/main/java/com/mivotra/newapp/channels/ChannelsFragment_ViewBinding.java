/*
 * Connects ChannelsFragment to its inflated layout. The constructor looks up rv_menulist in the
 * source view and stores it on the fragment. unbind later clears that field and the held fragment,
 * so neither reference outlives the view.
 */
package com.mivotra.newapp.channels;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ChannelsFragment_ViewBinding implements Unbinder {
  private ChannelsFragment target;

  @UiThread
  public ChannelsFragment_ViewBinding(ChannelsFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelsFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

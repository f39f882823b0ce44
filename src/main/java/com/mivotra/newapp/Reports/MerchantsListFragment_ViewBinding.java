/*
 * Wires MerchantsListFragment to its layout. The constructor looks up the RecyclerView, the
 * message TextView and the count TextView and stores them in the fragment's fields, failing if any
 * id is missing or has the wrong type. unbind clears the three fields and throws if it is called a
 * second time.
 */
package com.mivotra.newapp.Reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class MerchantsListFragment_ViewBinding implements Unbinder {
  private MerchantsListFragment target;

  public MerchantsListFragment_ViewBinding(MerchantsListFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.counts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'counts'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
    target.counts = null;
  }
}

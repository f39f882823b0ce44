/*
 * Holds the ButterKnife binding for MivotraCashoutMenuFragment. The constructor looks up
 * rv_menulist in the inflated view and assigns it to the target, failing if the id is missing or
 * not a RecyclerView. unbind clears that field.
 */
package com.mivotra.newapp.mivotraServices.mivotraCashout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class MivotraCashoutMenuFragment_ViewBinding implements Unbinder {
  private MivotraCashoutMenuFragment target;

  public MivotraCashoutMenuFragment_ViewBinding(MivotraCashoutMenuFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MivotraCashoutMenuFragment target = this.target;
    // Reaching this line with a null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

/*
 * Binds InsuranceCompaniesFragment to its layout. The constructor resolves rv_menulist from the
 * source view and stores it on the target. unbind clears both the view field and the target, so
 * stale references are not kept.
 */
package com.mivotra.newapp.channels;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InsuranceCompaniesFragment_ViewBinding implements Unbinder {
  private InsuranceCompaniesFragment target;

  @UiThread
  public InsuranceCompaniesFragment_ViewBinding(InsuranceCompaniesFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceCompaniesFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

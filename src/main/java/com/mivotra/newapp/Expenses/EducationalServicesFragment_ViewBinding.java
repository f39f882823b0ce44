/*
 * Binds the RecyclerView with id rv_menulist into EducationalServicesFragment and clears it again
 * in unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.mivotra.newapp.Expenses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class EducationalServicesFragment_ViewBinding implements Unbinder {
  private EducationalServicesFragment target;

  public EducationalServicesFragment_ViewBinding(EducationalServicesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this view or if the view is not a
    // RecyclerView.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EducationalServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
  }
}

/*
 * Binds TamkeenPrepaidFragment's layout field to the ScrollView with id layout in the given view,
 * and clears it on unbind. A second unbind finds target null and throws IllegalStateException.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TamkeenPrepaidFragment_ViewBinding implements Unbinder {
  private TamkeenPrepaidFragment target;

  public TamkeenPrepaidFragment_ViewBinding(TamkeenPrepaidFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TamkeenPrepaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}

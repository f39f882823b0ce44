/*
 * Implements ButterKnife's Unbinder for the fragment. The constructor finds tv_msg and layout in
 * the source view and assigns them to the fragment, failing if either view is missing or has the
 * wrong type. unbind clears both fields.
 */
package com.mivotra.newapp.vodafone_incentives;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class VodafoneIncentiveFragment_ViewBinding implements Unbinder {
  private VodafoneIncentiveFragment target;

  public VodafoneIncentiveFragment_ViewBinding(VodafoneIncentiveFragment target, View source) {
    this.target = target;

    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
  }

  @Override
  public void unbind() {
    VodafoneIncentiveFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg = null;
    target.layout = null;
  }
}

/*
 * Connects BlindFragment's switchBlind field to the R.id.switchBlind view in the inflated layout
 * and clears it again on unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.mivotra.newapp.Settings;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BlindFragment_ViewBinding implements Unbinder {
  private BlindFragment target;

  public BlindFragment_ViewBinding(BlindFragment target, View source) {
    this.target = target;

    target.switchBlind = Utils.findRequiredViewAsType(source, R.id.switchBlind, "field 'switchBlind'", Switch.class);
  }

  @Override
  public void unbind() {
    BlindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBlind = null;
  }
}

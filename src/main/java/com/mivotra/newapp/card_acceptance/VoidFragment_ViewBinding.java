/*
 * Connects VoidFragment's invoice field and submit button to the inflated layout and routes button
 * clicks to initSale. unbind clears both fields and detaches the click listener.
 */
package com.mivotra.newapp.card_acceptance;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public class VoidFragment_ViewBinding implements Unbinder {
  private VoidFragment target;

  /**
   * Holds the button so unbind can remove its listener after the fragment's fields are cleared.
   */
  private View view7f0a0067;

  public VoidFragment_ViewBinding(final VoidFragment target, View source) {
    this.target = target;

    View view;
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'initSale'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", CustomButtonBold.class);
    view7f0a0067 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two void
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initSale();
      }
    });
  }

  @Override
  public void unbind() {
    VoidFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_amount = null;
    target.btn_submit = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

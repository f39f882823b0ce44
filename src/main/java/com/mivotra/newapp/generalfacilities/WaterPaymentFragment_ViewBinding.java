/*
 * Links WaterPaymentFragment's four view fields to views in the inflated layout and sends
 * btn_submit clicks to its submit method. The layout must contain a RecyclerView, a
 * ConstraintLayout, a bold text view and a ScrollView under the listed ids, or construction
 * throws. unbind sets each field back to null and detaches the click listener, and it can run only
 * once per binding.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class WaterPaymentFragment_ViewBinding implements Unbinder {
  private WaterPaymentFragment target;

  /**
   * Holds the submit button so its listener can be removed during unbind.
   */
  private View view7f0a0067;

  public WaterPaymentFragment_ViewBinding(final WaterPaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup checks both that the id exists and that the view has the expected type,
    // throwing otherwise.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    // The ScrollView bound here is the only one of the four fields that the inquiry binding also
    // sets.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // Debouncing drops a repeat tap that arrives before the previous one is handled, so one tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    WaterPaymentFragment target = this.target;
    // A second call throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;
    target.layout = null;

    // Detaching the listener prevents clicks from reaching the fragment after its fields have been
    // cleared.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

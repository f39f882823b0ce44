/*
 * ButterKnife binder for ITunesMenuFragment that fills three view fields and makes the btn_submit
 * view call the fragment's sumbit method. On unbind it nulls those fields and removes the click
 * listener it set.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class ITunesMenuFragment_ViewBinding implements Unbinder {
  private ITunesMenuFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View btnSubmitView;

  public ITunesMenuFragment_ViewBinding(final ITunesMenuFragment target, View source) {
    this.target = target;

    View view;
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'sumbit'");
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and forwards the accepted one
    // to sumbit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sumbit();
      }
    });
  }

  @Override
  public void unbind() {
    ITunesMenuFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.constraintLayout = null;
    target.tv_message = null;

    // Removing the listener stops the button from calling into the fragment after unbind.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

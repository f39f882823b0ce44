/*
 * Connects an ElecticityPaymentFragment to its inflated layout. The constructor finds four
 * required views by id and stores them in the fragment's fields. It also gives the submit button a
 * debounced click listener that calls the fragment's submit(). unbind undoes all of this by
 * nulling those fields and detaching the listener. It can run only once.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class ElecticityPaymentFragment_ViewBinding implements Unbinder {
  private ElecticityPaymentFragment target;

  private View viewSubmit;

  @UiThread
  public ElecticityPaymentFragment_ViewBinding(final ElecticityPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // The button is kept in a field so unbind can remove its listener later. The fragment itself
    // has no field for it.
    viewSubmit = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive while an earlier tap is still
    // being dispatched, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElecticityPaymentFragment target = this.target;
    // target is cleared before the fields are nulled. A second unbind therefore fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.layout = null;
    target.constraintLayout = null;
    target.tv_message = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

/*
 * Connects the ExcahangePointsFormFragment fields to views in the given layout and routes taps on
 * btn_submit to submit() through a debouncing listener. Lookups go through Utils.findRequired
 * methods, which fail when an id is absent or has the wrong view type.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class ExcahangePointsFormFragment_ViewBinding implements Unbinder {
  private ExcahangePointsFormFragment target;

  private View btnSubmit;

  public ExcahangePointsFormFragment_ViewBinding(final ExcahangePointsFormFragment target,
      View source) {
    this.target = target;

    View view;
    target.spinner_exchangePoints = Utils.findRequiredViewAsType(source, R.id.spinner_exchangePoints, "field 'spinner_exchangePoints'", Spinner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ExcahangePointsFormFragment target = this.target;
    // Clearing target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_exchangePoints = null;
    target.layout = null;

    // Removing the listener drops its captured reference to the fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

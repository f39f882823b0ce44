/*
 * Connects AwladSoulimanFragment's layout and et_customerCode fields to their views and routes
 * clicks on the submit button to submit; ButterKnife.bind in onCreateView creates it. unbind
 * clears the fields and the listener, and calling it a second time throws IllegalStateException.
 */
package com.mivotra.newapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AwladSoulimanFragment_ViewBinding implements Unbinder {
  private AwladSoulimanFragment target;

  /**
   * Holds the submit button so that unbind can remove its click listener.
   */
  private View view7f0a0067;

  @UiThread
  public AwladSoulimanFragment_ViewBinding(final AwladSoulimanFragment target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or the view has another type, naming the field in the message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.et_customerCode = Utils.findRequiredViewAsType(source, R.id.et_customerCode, "field 'et_customerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The debouncing listener drops rapid repeat clicks before target.submit runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    AwladSoulimanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.et_customerCode = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

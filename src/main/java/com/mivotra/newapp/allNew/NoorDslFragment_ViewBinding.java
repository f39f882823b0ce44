/*
 * Links NoorDslFragment's annotated fields to views in its inflated layout and wires the submit
 * button to the fragment's no-argument inquiry(). unbind undoes this once, clearing the fields and
 * the click listener.
 */
package com.mivotra.newapp.allNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class NoorDslFragment_ViewBinding implements Unbinder {
  private NoorDslFragment target;

  private View view7f0a0067;

  public NoorDslFragment_ViewBinding(final NoorDslFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or has another type; the text names the field in that error.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    view7f0a0067 = view;
    // Ignores further clicks until the current one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    NoorDslFragment target = this.target;
    // target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.etPhone = null;
    target.layout = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

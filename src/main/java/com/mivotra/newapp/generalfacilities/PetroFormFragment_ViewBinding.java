/*
 * Binds the fragment's two input fields and its scroll layout to their view ids and routes clicks
 * on the submit button to submit() through a debouncing listener. unbind() clears the same
 * references and the listener, and it works only once.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class PetroFormFragment_ViewBinding implements Unbinder {
  private PetroFormFragment target;

  private View btnSubmitView;

  public PetroFormFragment_ViewBinding(final PetroFormFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the inflated layout or has another
    // type.
    target.et_registerNo = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_registerNo'", EditText.class);
    target.et_mobile_No = Utils.findRequiredViewAsType(source, R.id.et_mobile_No, "field 'et_mobile_No'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    // The debouncing listener drops repeated taps that come in quick succession before submit
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PetroFormFragment target = this.target;
    // A second unbind() fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_registerNo = null;
    target.et_mobile_No = null;
    target.layout = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

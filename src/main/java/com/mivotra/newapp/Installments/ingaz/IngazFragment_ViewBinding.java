/*
 * Connects IngazFragment to its inflated layout. The constructor looks up four required views by
 * id and stores them in the fragment's fields, then routes btn_submit clicks to submit() through a
 * debouncing listener. unbind reverses this by clearing those fields and the listener.
 */
package com.mivotra.newapp.Installments.ingaz;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class IngazFragment_ViewBinding implements Unbinder {
  private IngazFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the submit button.
   */
  private View view7f0a0067;

  public IngazFragment_ViewBinding(final IngazFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // its message.
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    IngazFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;
    target.nationalNumber = null;
    target.nationalNumberHint = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

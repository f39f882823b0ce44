/*
 * Connects the fragment to its inflated layout: the constructor looks up the input, the scroll
 * view and two national-number labels as required views of the given types, stores them in the
 * fragment's fields, and routes clicks on the submit button to submit() through a debouncing
 * listener. unbind clears those fields and the listener.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class SouhoolaFragment_ViewBinding implements Unbinder {
  private SouhoolaFragment target;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view7f0a0067;

  public SouhoolaFragment_ViewBinding(final SouhoolaFragment target, View source) {
    this.target = target;

    View view;
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SouhoolaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above.
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;
    target.nationalNumber = null;
    target.nationalNumberHint = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

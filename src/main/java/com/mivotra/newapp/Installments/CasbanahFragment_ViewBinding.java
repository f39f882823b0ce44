/*
 * Connects a CasbanahFragment to its inflated view. The constructor looks up four required views
 * by id, stores them in the fragment's fields, and sends clicks on btn_submit to submit() through
 * a debouncing listener. unbind() undoes this once: it clears those fields and removes the click
 * listener.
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

public class CasbanahFragment_ViewBinding implements Unbinder {
  private CasbanahFragment target;

  /**
   * Holds the submit button so unbind() can later remove the listener set on it.
   */
  private View view7f0a0067;

  public CasbanahFragment_ViewBinding(final CasbanahFragment target, View source) {
    this.target = target;

    View view;
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // The debouncing listener keeps rapid repeated taps from each calling submit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CasbanahFragment target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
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

/*
 * Connects a CeosOperationFragment to its inflated view. The constructor looks up the customer
 * code field, national id field and scroll layout, failing if any is missing, and routes
 * btn_submit clicks through a debouncing listener to submit. unbind nulls those fields and the
 * click listener.
 */
package com.mivotra.newapp.Installments;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CeosOperationFragment_ViewBinding implements Unbinder {
  private CeosOperationFragment target;

  private View view7f0a0067;

  public CeosOperationFragment_ViewBinding(final CeosOperationFragment target, View source) {
    this.target = target;

    View view;
    target.et_customerCode = Utils.findRequiredViewAsType(source, R.id.et_customerCode, "field 'et_customerCode'", EditText.class);
    target.et_nationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'et_nationalId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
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
    CeosOperationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_customerCode = null;
    target.et_nationalId = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

/*
 * Binds five views of ReefyServiceFragment by id and routes btn_submit clicks through
 * ButterKnife's debouncing listener to submit. Construction throws if any id is missing from
 * source. unbind nulls the fields and detaches the listener, once only.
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

public class ReefyServiceFragment_ViewBinding implements Unbinder {
  private ReefyServiceFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment's own btn_submit field is not set
   * here.
   */
  private View btnSubmitView;

  public ReefyServiceFragment_ViewBinding(final ReefyServiceFragment target, View source) {
    this.target = target;

    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.et_mobile_number = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'et_mobile_number'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    // The debouncing listener filters rapid repeated clicks before calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ReefyServiceFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_transactionId = null;
    target.et_mobile_number = null;
    target.layout = null;
    target.nationalNumber = null;
    target.nationalNumberHint = null;

    // Detaching stops a later click from calling submit on a fragment whose bound views are now
    // null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

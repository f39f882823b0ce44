/*
 * Binds the views of a ReddecServiceFragment layout into the fragment's fields and sends clicks on
 * the submit button to its submit method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view in the given source view. unbind releases those references and
 * the click listener, and it can succeed only once.
 */
package com.mivotra.newapp.generalfacilities.reddec;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class ReddecServiceFragment_ViewBinding implements Unbinder {
  private ReddecServiceFragment target;

  private View btnSubmitView;

  /**
   * Each findRequired call throws if its id is missing from source, so the layout must contain all
   * five ids. The button view is kept only so unbind can detach its listener.
   */
  public ReddecServiceFragment_ViewBinding(final ReddecServiceFragment target, View source) {
    this.target = target;

    View view;
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ReddecServiceFragment target = this.target;
    // Because target is cleared next, a second unbind call fails here instead of reaching the
    // field assignments.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;
    target.nationalNumber = null;
    target.nationalNumberHint = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

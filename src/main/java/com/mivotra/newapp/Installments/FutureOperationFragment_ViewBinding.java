/*
 * Connects a FutureOperationFragment to its layout and undoes that connection on unbind. The
 * constructor finds each view by id in the given root view, checks its type, and stores it on the
 * fragment. It also routes taps on the submit button to the fragment's submit method. unbind nulls
 * those fields and detaches the listener, so it can run only once per binding.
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

public class FutureOperationFragment_ViewBinding implements Unbinder {
  private FutureOperationFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other views are stored on the target.
   */
  private View btnSubmit;

  public FutureOperationFragment_ViewBinding(FutureOperationFragment target, View source) {
    this.target = target;

    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    // The debouncing listener is there so that several rapid taps do not all reach submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    FutureOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above instead
    // of nulling fields again.
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;
    target.nationalNumber = null;
    target.nationalNumberHint = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

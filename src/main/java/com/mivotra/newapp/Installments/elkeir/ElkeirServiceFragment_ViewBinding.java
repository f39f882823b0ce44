/*
 * Connects ElkeirServiceFragment to its inflated layout. The constructor fills four view fields
 * and routes clicks on btn_submit to submit() through a debouncing listener, and unbind clears
 * those fields and the listener.
 */
package com.mivotra.newapp.Installments.elkeir;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class ElkeirServiceFragment_ViewBinding implements Unbinder {
  private ElkeirServiceFragment target;

  private View viewBtnSubmit;

  @UiThread
  public ElkeirServiceFragment_ViewBinding(final ElkeirServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain these four views and the submit button.
    target.et_transactionId = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'et_transactionId'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.nationalNumber = Utils.findRequiredViewAsType(source, R.id.nationalNumber, "field 'nationalNumber'", CustomTextViewLight.class);
    target.nationalNumberHint = Utils.findRequiredViewAsType(source, R.id.nationalNumberHint, "field 'nationalNumberHint'", CustomTextViewLight.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewBtnSubmit = view;
    // The debouncing listener passes on one click and ignores further clicks until it re-enables
    // itself, so rapid taps call submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElkeirServiceFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_transactionId = null;
    target.layout = null;
    target.nationalNumber = null;
    target.nationalNumberHint = null;

    // Removing the listener stops a later click from calling submit on a fragment whose view
    // fields are cleared.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

/*
 * Connects a PayByRefFragment to its layout: the constructor finds the scroll view and the
 * customer-code field by id and stores them on the fragment, then sends clicks on the submit
 * button to the fragment's submit(). unbind() undoes each link and can run only once; a second
 * call throws.
 */
package com.mivotra.newapp.pay_by_ref;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class PayByRefFragment_ViewBinding implements Unbinder {
  private PayByRefFragment target;

  private View btnSubmit;

  @UiThread
  public PayByRefFragment_ViewBinding(final PayByRefFragment target, View view) {
    this.target = target;

    View view1;
    target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", ScrollView.class);
    target.et_customerCode = Utils.findRequiredViewAsType(view, R.id.et_customerCode, "field 'et_customerCode'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.btn_submit, "method 'submit'");
    btnSubmit = view1;
    // The debouncing listener drops repeat clicks that come in quick succession, so one double tap
    // does not call submit twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayByRefFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.et_customerCode = null;

    // The click listener holds the fragment, so it is removed together with the button reference.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

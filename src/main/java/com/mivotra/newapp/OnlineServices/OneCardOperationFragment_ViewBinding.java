/*
 * Connects the operation fragment to its layout. Four required views are looked up by id and
 * stored in the fragment's fields, and btn_submit gets a click listener that calls submit. unbind
 * sets those fields to null and removes the listener. A second call to unbind throws
 * IllegalStateException.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class OneCardOperationFragment_ViewBinding implements Unbinder {
  private OneCardOperationFragment target;

  private View btnSubmit;

  public OneCardOperationFragment_ViewBinding(final OneCardOperationFragment target, View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_telecode, "field 'phoneNum'", EditText.class);
    target.custName = Utils.findRequiredViewAsType(source, R.id.et_cusotmerName, "field 'custName'", EditText.class);
    target.container_layout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container_layout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession, so a
    // double tap does not run submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OneCardOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.custName = null;
    target.container_layout = null;
    target.layout = null;

    // btnSubmit is kept only so the listener can be removed here, which drops the listener's
    // reference to the fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

/*
 * Links each InternetContractFormFragment field to its view in the given layout, covering seven
 * EditText fields and the FrameLayout, and routes btn_submit taps to submit() through a
 * DebouncingOnClickListener. Utils.findRequiredViewAsType fails when an id is missing or its view
 * has another type, naming the field in the failure message.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class InternetContractFormFragment_ViewBinding implements Unbinder {
  private InternetContractFormFragment target;

  private View btnSubmit;

  public InternetContractFormFragment_ViewBinding(final InternetContractFormFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_customername = Utils.findRequiredViewAsType(source, R.id.et_customername, "field 'et_customername'", EditText.class);
    target.et_landLine = Utils.findRequiredViewAsType(source, R.id.et_landLine, "field 'et_landLine'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_nationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'et_nationalId'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_bundel = Utils.findRequiredViewAsType(source, R.id.et_bundel, "field 'et_bundel'", EditText.class);
    target.et_amount_Subscrib = Utils.findRequiredViewAsType(source, R.id.et_amount_Subscrib, "field 'et_amount_Subscrib'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    // The submit button is kept in btnSubmit so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    InternetContractFormFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after unbind.
    target.et_customername = null;
    target.et_landLine = null;
    target.et_mobile = null;
    target.et_nationalId = null;
    target.et_address = null;
    target.et_bundel = null;
    target.et_amount_Subscrib = null;
    target.layout = null;

    // Detaching the listener drops the anonymous listener's captured reference to the fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

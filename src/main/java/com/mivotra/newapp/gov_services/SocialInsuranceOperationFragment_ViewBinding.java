/*
 * Binds a SocialInsuranceOperationFragment's service-name label, national-id and amount fields and
 * scroll layout, and sends submit clicks to checkData. unbind clears those fields and the
 * listener, and may run only once.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SocialInsuranceOperationFragment_ViewBinding implements Unbinder {
  private SocialInsuranceOperationFragment target;

  private View btnSubmit;

  /**
   * Each required view must be present in source with the stated type, or construction throws
   * naming the field.
   */
  public SocialInsuranceOperationFragment_ViewBinding(final SocialInsuranceOperationFragment target,
      View source) {
    this.target = target;

    target.tv_serviceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tv_serviceName'", TextView.class);
    target.etNID = Utils.findRequiredViewAsType(source, R.id.et_nid, "field 'etNID'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'checkData'");
    btnSubmit = view;
    // Debounced, so a quick double tap on submit calls checkData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkData();
      }
    });
  }

  @Override
  public void unbind() {
    SocialInsuranceOperationFragment target = this.target;
    // The null target marks bindings as already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_serviceName = null;
    target.etNID = null;
    target.etAmount = null;
    target.layout = null;

    // Clearing the listener stops the button holding the anonymous class that captures the
    // fragment.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}

/*
 * Connects CreateCenterFragment1's annotated fields to views in its inflated layout, wires the
 * submit button to submit(), and clears those links on unbind.
 */
package com.mivotra.newapp.OtherServices;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CreateCenterFragment1_ViewBinding implements Unbinder {
  private CreateCenterFragment1 target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View view7f0a0067;

  /**
   * Each lookup throws if the id is missing or the view has another type. spinner_city is filled
   * from id spinner_country, and spinner_Subcity from id spinner_city.
   */
  public CreateCenterFragment1_ViewBinding(final CreateCenterFragment1 target, View source) {
    this.target = target;

    View view;
    target.spinner_city = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinner_city'", Spinner.class);
    target.spinner_wayCommication = Utils.findRequiredViewAsType(source, R.id.spinner_wayCommication, "field 'spinner_wayCommication'", Spinner.class);
    target.spinner_Subcity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinner_Subcity'", Spinner.class);
    target.et_CenterName = Utils.findRequiredViewAsType(source, R.id.et_CenterName, "field 'et_CenterName'", EditText.class);
    target.et_ownerCenter = Utils.findRequiredViewAsType(source, R.id.et_ownerCenter, "field 'et_ownerCenter'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_landLine = Utils.findRequiredViewAsType(source, R.id.et_landLine, "field 'et_landLine'", EditText.class);
    target.et_nationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'et_nationalId'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap starts
    // one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCenterFragment1 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_city = null;
    target.spinner_wayCommication = null;
    target.spinner_Subcity = null;
    target.et_CenterName = null;
    target.et_ownerCenter = null;
    target.et_mobile = null;
    target.et_landLine = null;
    target.et_nationalId = null;
    target.et_address = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

/*
 * Binds ElectricityInquiryFragment's four view fields from its inflated layout by id. Taps on the
 * submit button go through a debounced listener to submit(). unbind nulls those fields and removes
 * the listener. A second unbind throws because the target is already cleared.
 */
package com.mivotra.newapp.generalfacilities;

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

public class ElectricityInquiryFragment_ViewBinding implements Unbinder {
  private ElectricityInquiryFragment target;

  private View viewSubmit;

  @UiThread
  public ElectricityInquiryFragment_ViewBinding(final ElectricityInquiryFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", CustomTextViewLight.class);
    target.tv_subtitle_num = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_num, "field 'tv_subtitle_num'", CustomTextViewLight.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    // The submit button has no field in the fragment, so it is kept here for unbind to detach its
    // listener.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityInquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.tv_num = null;
    target.tv_subtitle_num = null;
    target.layout = null;
    target.et_input = null;

    // Removing the listener stops a late tap from calling submit on a fragment whose views are
    // already null.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

/*
 * Links WaterInquiryFragment's four view fields to views in the inflated layout and routes clicks
 * on btn_submit to submit. unbind clears the fields and removes the click listener from the stored
 * button.
 */
package com.mivotra.newapp.generalfacilities;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public class WaterInquiryFragment_ViewBinding implements Unbinder {
  private WaterInquiryFragment target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  private View view7f0a0067;

  public WaterInquiryFragment_ViewBinding(final WaterInquiryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", CustomTextViewLight.class);
    target.tv_subtitle_num = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_num, "field 'tv_subtitle_num'", CustomTextViewLight.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    WaterInquiryFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_subtitle_num = null;
    target.et_input = null;
    target.layout = null;

    // Removing the listener stops later clicks from calling submit on the detached fragment.
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

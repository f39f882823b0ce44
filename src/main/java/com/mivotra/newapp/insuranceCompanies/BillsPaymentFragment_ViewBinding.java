/*
 * Binds the four views of the BillsPaymentFragment layout into the fragment's fields by id and
 * expected class, and nulls them again on unbind. The binder holds the fragment only until unbind,
 * so each binding can be cleared once.
 */
package com.mivotra.newapp.insuranceCompanies;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class BillsPaymentFragment_ViewBinding implements Unbinder {
  private BillsPaymentFragment target;

  /**
   * Each lookup fails if source has no view with that id or the view is of another class; the
   * quoted text names the field in that failure.
   */
  public BillsPaymentFragment_ViewBinding(BillsPaymentFragment target, View source) {
    this.target = target;

    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    target.tv_info_inquiry = Utils.findRequiredViewAsType(source, R.id.tv_info_inquiry, "field 'tv_info_inquiry'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    BillsPaymentFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.layout = null;
    target.tv_message = null;
    target.tv_info_inquiry = null;
  }
}

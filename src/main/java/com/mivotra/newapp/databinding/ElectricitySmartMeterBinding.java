/*
 * Gives typed access to the electricity_smart_meter layout: a ScrollView root with a submit
 * button, amount and billing account fields and a number label. bind looks up btn_submit,
 * et_amount, et_billing_account and tv_num in order and fails on the first one that is missing.
 * The layout field is not looked up but is the root itself, so it and getRoot() return the same
 * ScrollView.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class ElectricitySmartMeterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBillingAccount;

  /**
   * Same object as rootView, kept as a public field alongside the private root.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight tvNum;

  private ElectricitySmartMeterBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
      @NonNull EditText etBillingAccount, @NonNull ScrollView layout,
      @NonNull CustomTextViewLight tvNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBillingAccount = etBillingAccount;
    this.layout = layout;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectricitySmartMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectricitySmartMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null; adding after inflation keeps the
    // root passed to bind the layout's own ScrollView.
    View root = inflater.inflate(R.layout.electricity_smart_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectricitySmartMeterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

      // The root needs no lookup, so it can never be the missing view. This cast runs before
      // tv_num is checked, so a root of another type throws ClassCastException here even if tv_num
      // is absent.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_num;
      CustomTextViewLight tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ElectricitySmartMeterBinding((ScrollView) rootView, btnSubmit, etAmount,
          etBillingAccount, layout, tvNum);
    }
    // For example, with tv_num missing, id is R.id.tv_num here and the message ends with its
    // package:id/tv_num name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_engineering_syndicate_certificates_payment layout to one final field per
 * required view: a submit button, three EditTexts, a Spinner, a RelativeLayout, two light text
 * views, and the ScrollView root, which also serves as layout. The constructor is private, so a
 * binding can only come from inflate or bind. bind checks every child before building the object,
 * so a returned binding never holds a null field. A layout that lacks any of the eight looked-up
 * ids produces a NullPointerException naming the first absent one, not a partial binding.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentEngineeringSyndicateCertificatesPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final EditText etMemberShip;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spDeliveryStatus;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final CustomTextViewLight tvBillingAccount;

  @NonNull
  public final CustomTextViewLight tvMobileNumber;

  /**
   * Private, so its arguments only ever come from bind after every lookup has succeeded; rootView
   * and layout receive the same ScrollView.
   */
  private FragmentEngineeringSyndicateCertificatesPaymentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull EditText etMemberShip, @NonNull EditText etMobileNumber, @NonNull ScrollView layout,
      @NonNull Spinner spDeliveryStatus, @NonNull RelativeLayout spinnerLayout,
      @NonNull CustomTextViewLight tvBillingAccount, @NonNull CustomTextViewLight tvMobileNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.etMemberShip = etMemberShip;
    this.etMobileNumber = etMobileNumber;
    this.layout = layout;
    this.spDeliveryStatus = spDeliveryStatus;
    this.spinnerLayout = spinnerLayout;
    this.tvBillingAccount = tvBillingAccount;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineeringSyndicateCertificatesPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineeringSyndicateCertificatesPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing the attach argument to false keeps the returned view the layout's own ScrollView
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_engineering_syndicate_certificates_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineeringSyndicateCertificatesPaymentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // The checks run in field order, eight lookups in all. If both sp_delivery_status and
    // tv_mobile_number were absent, the block would break at sp_delivery_status and the later
    // lookups would never run.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

      id = R.id.et_member_ship;
      EditText etMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (etMemberShip == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here rather than the
      // missing-view error below.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.sp_delivery_status;
      Spinner spDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (spDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.tv_billing_account;
      CustomTextViewLight tvBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAccount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      CustomTextViewLight tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      return new FragmentEngineeringSyndicateCertificatesPaymentBinding((ScrollView) rootView,
          btnSubmit, etBillingAccount, etMemberShip, etMobileNumber, layout, spDeliveryStatus,
          spinnerLayout, tvBillingAccount, tvMobileNumber);
    }
    // getResourceName expands id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

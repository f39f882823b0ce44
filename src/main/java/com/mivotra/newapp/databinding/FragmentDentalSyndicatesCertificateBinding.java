/*
 * Binds the views of the fragment_dental_syndicates_certificate layout to typed fields. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up each required child
 * by id in a fixed order, stops at the first one missing and hands the results to the private
 * constructor. The binding holds a ScrollView root, one submit button, three text inputs, a
 * Spinner, a RelativeLayout and two labels, all fixed once built.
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

public final class FragmentDentalSyndicatesCertificateBinding implements ViewBinding {
  /**
   * The bound root, cast to ScrollView in bind; getRoot returns it.
   */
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

  /**
   * The same object as rootView. bind takes the root itself for this field instead of searching
   * for a child, so it is not a separate view.
   */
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
   * Private, so only bind creates instances, and only once every child view was found.
   */
  private FragmentDentalSyndicatesCertificateBinding(@NonNull ScrollView rootView,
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

  /**
   * Uses a null parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static FragmentDentalSyndicatesCertificateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDentalSyndicatesCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is this layout's root rather than
    // parent. It is attached by hand below, and parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dental_syndicates_certificate, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDentalSyndicatesCertificateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed check leaves this block, skips the return and reaches the exception code after
    // it.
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

      // This cast sits between the lookups. A root that is not a ScrollView throws
      // ClassCastException here, before sp_delivery_status and the later ids are checked, even
      // when one of those is also missing.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.sp_delivery_status;
      // The found view is cast to Spinner on assignment, so a view with this id of another class
      // throws ClassCastException.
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

      // Casts the same root again; the cast for layout above already made sure it is a ScrollView.
      return new FragmentDentalSyndicatesCertificateBinding((ScrollView) rootView, btnSubmit,
          etBillingAccount, etMemberShip, etMobileNumber, layout, spDeliveryStatus, spinnerLayout,
          tvBillingAccount, tvMobileNumber);
    }
    // Produces a name like "com.mivotra.newapp:id/sp_delivery_status" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with spinner_layout and tv_mobile_number both missing, the block is left at
    // spinner_layout, so the message names only that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_flex_operation layout, whose root is a ScrollView, to eight child references
 * plus the root. Callers inflate through either overload or call bind on an existing tree. bind
 * finds each child by id in field order and stops at the first absent one with a
 * NullPointerException naming that id. The root is stored twice, as rootView behind getRoot and as
 * the public layout field.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentFlexOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnPay;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout linPhoneNumber;

  @NonNull
  public final LinearLayout linearFlex;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final Spinner spinnerBillsMain;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Only bind calls this, and only after all lookups have succeeded, so no field is ever null.
   */
  private FragmentFlexOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnPay, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etPhone, @NonNull ScrollView layout, @NonNull LinearLayout linPhoneNumber,
      @NonNull LinearLayout linearFlex, @NonNull TextView phoneNumberTv,
      @NonNull Spinner spinnerBillsMain, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.layout = layout;
    this.linPhoneNumber = linPhoneNumber;
    this.linearFlex = linearFlex;
    this.phoneNumberTv = phoneNumberTv;
    this.spinnerBillsMain = spinnerBillsMain;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root rather than the parent; if
    // attachment is requested, it happens through addView.
    View root = inflater.inflate(R.layout.fragment_flex_operation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexOperationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // The generic lookup casts to CustomButtonBold on assignment, so a view of another type with
      // this id throws ClassCastException, not the missing-view error.
      CustomButtonBold btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The root needs no lookup because findChildViewById only searches below rootView, so layout
      // is taken by cast. id keeps its previous value, which does no harm because nothing can
      // break before the next assignment.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.lin_phone_number;
      LinearLayout linPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (linPhoneNumber == null) {
        break missingId;
      }

      id = R.id.linear_flex;
      LinearLayout linearFlex = ViewBindings.findChildViewById(rootView, id);
      if (linearFlex == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.spinner_bills_main;
      Spinner spinnerBillsMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillsMain == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new FragmentFlexOperationBinding((ScrollView) rootView, btnPay, btnSubmit, etPhone,
          layout, linPhoneNumber, linearFlex, phoneNumberTv, spinnerBillsMain, tvPhoneNumber);
    }
    // Example: if btn_pay is found but btn_submit is absent, id holds R.id.btn_submit and the
    // message ends with :id/btn_submit; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, direct access to the views of the fragment_upg_pay layout. A caller either inflates
 * through one of the two inflate overloads, which end in bind, or passes an already inflated tree
 * straight to bind. bind looks up each required child once, in a fixed order, and only then calls
 * the private constructor, so a binding exists only when the whole set was found. The fields are
 * final, so a binding keeps the same view objects for as long as it is held.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentUpgPayBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree; getRoot returns it, and the public layout field refers to
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobile;

  /**
   * Not found by id: bind stores the cast root here, so this field and getRoot give one view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout paywayLayout;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final Spinner spinnerPayWay;

  @NonNull
  public final CustomTextViewLight tvExtraPackage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentUpgPayBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount, @NonNull EditText etMobile,
      @NonNull LinearLayout layout, @NonNull LinearLayout paywayLayout,
      @NonNull RelativeLayout spinnerLayout, @NonNull Spinner spinnerPayWay,
      @NonNull CustomTextViewLight tvExtraPackage, @NonNull TextView tvMobile,
      @NonNull TextView tvMobileDesc, @NonNull TextView tvNum, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etMobile = etMobile;
    this.layout = layout;
    this.paywayLayout = paywayLayout;
    this.spinnerLayout = spinnerLayout;
    this.spinnerPayWay = spinnerPayWay;
    this.tvExtraPackage = tvExtraPackage;
    this.tvMobile = tvMobile;
    this.tvMobileDesc = tvMobileDesc;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a container's layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a given parent only supplies layout params, and the addView
    // below does the attaching. With attachToParent true the parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upg_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentUpgPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first absent view in this order decides the error: with both et_amount and tv_num
      // missing, id still holds R.id.et_amount when the block is left.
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

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // The root itself, with no lookup; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.payway_layout;
      LinearLayout paywayLayout = ViewBindings.findChildViewById(rootView, id);
      if (paywayLayout == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_pay_way;
      Spinner spinnerPayWay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPayWay == null) {
        break missingId;
      }

      id = R.id.tv_extra_package;
      CustomTextViewLight tvExtraPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPackage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_desc;
      TextView tvMobileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      return new FragmentUpgPayBinding((LinearLayout) rootView, btnSubmit, etAmount, etMobile,
          layout, paywayLayout, spinnerLayout, spinnerPayWay, tvExtraPackage, tvMobile, tvMobileDesc,
          tvNum, tvNum2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in :id/et_mobile, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

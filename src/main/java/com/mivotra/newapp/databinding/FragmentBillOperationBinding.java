/*
 * Binds the bill operation form inside a ScrollView: a submit button, amount, phone and telecode
 * fields, two Spinners, several LinearLayout and RelativeLayout containers, and a set of text
 * views. The inflate overloads build the tree and call bind. bind resolves fourteen children by id
 * in a fixed order, casts the root for the layout field partway through, and calls the private
 * constructor only when every lookup succeeds. The first missing id is reported in a
 * NullPointerException. Every public field is final and non-null once an instance exists.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentBillOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTelecode;

  /**
   * Points to the root ScrollView itself, the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout lnAmount;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * The two Spinners, spinnerBillsMain and spinnerPackages, are separate views with separate ids.
   * Each is bound on its own, and neither is reached through the other.
   */
  @NonNull
  public final Spinner spinnerBillsMain;

  @NonNull
  public final RelativeLayout spinnerLayout;

  /**
   * Despite its name, this is typed as a LinearLayout and is found by id like the other
   * containers.
   */
  @NonNull
  public final LinearLayout spinnerOrangeRv;

  @NonNull
  public final Spinner spinnerPackages;

  @NonNull
  public final CustomTextViewLight tvExtraPackage;

  @NonNull
  public final CustomTextViewLight tvExtraPackageChoose;

  /**
   * tvNum and tvNum2 have distinct ids, tv_num and tv_num2, so each must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  /**
   * The parameter order must match the argument list at the end of bind. Since all sixteen values
   * are views, a swapped pair of the same type would still compile but would bind the wrong view.
   */
  private FragmentBillOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount, @NonNull EditText etPhone,
      @NonNull EditText etTelecode, @NonNull ScrollView layout, @NonNull LinearLayout lnAmount,
      @NonNull TextView phoneNumberTv, @NonNull Spinner spinnerBillsMain,
      @NonNull RelativeLayout spinnerLayout, @NonNull LinearLayout spinnerOrangeRv,
      @NonNull Spinner spinnerPackages, @NonNull CustomTextViewLight tvExtraPackage,
      @NonNull CustomTextViewLight tvExtraPackageChoose, @NonNull TextView tvNum,
      @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.etTelecode = etTelecode;
    this.layout = layout;
    this.lnAmount = lnAmount;
    this.phoneNumberTv = phoneNumberTv;
    this.spinnerBillsMain = spinnerBillsMain;
    this.spinnerLayout = spinnerLayout;
    this.spinnerOrangeRv = spinnerOrangeRv;
    this.spinnerPackages = spinnerPackages;
    this.tvExtraPackage = tvExtraPackage;
    this.tvExtraPackageChoose = tvExtraPackageChoose;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The addView call below does the attaching, so a
    // null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.fragment_bill_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillOperationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom. For example, with both et_phone and spinner_packages missing,
    // the block breaks at et_phone, and that is the only id reported.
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

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_telecode;
      EditText etTelecode = ViewBindings.findChildViewById(rootView, id);
      if (etTelecode == null) {
        break missingId;
      }

      // This cast sits between lookups. If one of the four views above is missing, the
      // missing-view error wins; otherwise a non-ScrollView root throws ClassCastException here,
      // before the later lookups run.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.ln_amount;
      LinearLayout lnAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnAmount == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      // Views inside nested containers are still found from rootView, because findChildViewById
      // searches the whole subtree below it.
      id = R.id.spinner_bills_main;
      Spinner spinnerBillsMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillsMain == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_orange_rv;
      LinearLayout spinnerOrangeRv = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrangeRv == null) {
        break missingId;
      }

      id = R.id.spinner_packages;
      Spinner spinnerPackages = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPackages == null) {
        break missingId;
      }

      id = R.id.tv_extra_package;
      CustomTextViewLight tvExtraPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPackage == null) {
        break missingId;
      }

      id = R.id.tv_extra_package_choose;
      CustomTextViewLight tvExtraPackageChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPackageChoose == null) {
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

      // Reached only after all fourteen lookups and the cast succeed. rootView is cast again and
      // passed together with layout, so both fields point to the same ScrollView.
      return new FragmentBillOperationBinding((ScrollView) rootView, btnSubmit, etAmount, etPhone,
          etTelecode, layout, lnAmount, phoneNumberTv, spinnerBillsMain, spinnerLayout,
          spinnerOrangeRv, spinnerPackages, tvExtraPackage, tvExtraPackageChoose, tvNum, tvNum2);
    }
    // Runs only after a break, turning the last assigned id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the entar_id_merchant_dialog layout into a typed holder of its ScrollView root and ten
 * child views: two buttons, an EditText, a Spinner, two layouts and four text views. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so an instance
 * exists only when all ten ids were found. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The class keeps no other state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class EntarIdMerchantDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final CustomButtonBold btnConfirm;

  @NonNull
  public final EditText etIdMerchant;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final LinearLayout spinnerPackageWrapper;

  @NonNull
  public final Spinner spinnerPackages;

  @NonNull
  public final CustomTextViewLight tvExtraPackage;

  @NonNull
  public final CustomTextViewBold tvExtraPackageChoose;

  @NonNull
  public final CustomTextViewLight tvTitleChangeAmount;

  @NonNull
  public final CustomTextViewBold tvTitleInquiry;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private EntarIdMerchantDialogBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull CustomButtonBold btnConfirm,
      @NonNull EditText etIdMerchant, @NonNull RelativeLayout spinnerLayout,
      @NonNull LinearLayout spinnerPackageWrapper, @NonNull Spinner spinnerPackages,
      @NonNull CustomTextViewLight tvExtraPackage,
      @NonNull CustomTextViewBold tvExtraPackageChoose,
      @NonNull CustomTextViewLight tvTitleChangeAmount,
      @NonNull CustomTextViewBold tvTitleInquiry) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etIdMerchant = etIdMerchant;
    this.spinnerLayout = spinnerLayout;
    this.spinnerPackageWrapper = spinnerPackageWrapper;
    this.spinnerPackages = spinnerPackages;
    this.tvExtraPackage = tvExtraPackage;
    this.tvExtraPackageChoose = tvExtraPackageChoose;
    this.tvTitleChangeAmount = tvTitleChangeAmount;
    this.tvTitleInquiry = tvTitleInquiry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EntarIdMerchantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params, and the caller must
    // place it in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntarIdMerchantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false but still passes the parent, so LayoutInflater can build
    // the root's layout params from it; attaching is done separately by addView. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.entar_id_merchant_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntarIdMerchantDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block stands in for a goto: each failed lookup breaks out with id still set to
    // the view that was missing, and only a full run reaches the return. If btn_cancel is found
    // but btn_confirm is not, id holds R.id.btn_confirm when control leaves the block.
    missingId: {
      id = R.id.btn_cancel;
      CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CustomButtonBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_id_merchant;
      EditText etIdMerchant = ViewBindings.findChildViewById(rootView, id);
      if (etIdMerchant == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_package_wrapper;
      LinearLayout spinnerPackageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPackageWrapper == null) {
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
      CustomTextViewBold tvExtraPackageChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPackageChoose == null) {
        break missingId;
      }

      id = R.id.tv_title_changeAmount;
      CustomTextViewLight tvTitleChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_inquiry;
      CustomTextViewBold tvTitleInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInquiry == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all ten views are found; a root of another
      // class throws ClassCastException, not the missing-view exception.
      return new EntarIdMerchantDialogBinding((ScrollView) rootView, btnCancel, btnConfirm,
          etIdMerchant, spinnerLayout, spinnerPackageWrapper, spinnerPackages, tvExtraPackage,
          tvExtraPackageChoose, tvTitleChangeAmount, tvTitleInquiry);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

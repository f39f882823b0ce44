/*
 * Binds the manual_amount_dialog layout to typed fields: a ScrollView with titles, an amount
 * field, a package spinner inside two containers, extra-package labels, and cancel and confirm
 * buttons. inflate builds the tree from the layout and passes the root to bind. bind looks up all
 * eleven children in a fixed order and builds the holder when each exists. The first absent view
 * ends the lookups and raises an exception naming it. Callers therefore receive either a holder
 * whose fields are all set or no holder at all.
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

public final class ManualAmountDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ScrollView type, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final CustomButtonBold btnConfirm;

  @NonNull
  public final CustomTextViewLight content;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final LinearLayout spinnerPackageWrapper;

  @NonNull
  public final Spinner spinnerPackages;

  @NonNull
  public final CustomTextViewLight tvExtraPackage;

  @NonNull
  public final CustomTextViewLight tvExtraPackageChoose;

  @NonNull
  public final CustomTextViewLight tvTitleChangeAmount;

  @NonNull
  public final CustomTextViewBold tvTitleInquiry;

  /**
   * Private, and reached only from bind once all eleven views are found, which is why every
   * parameter is non-null.
   */
  private ManualAmountDialogBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull CustomButtonBold btnConfirm,
      @NonNull CustomTextViewLight content, @NonNull EditText etAmount,
      @NonNull RelativeLayout spinnerLayout, @NonNull LinearLayout spinnerPackageWrapper,
      @NonNull Spinner spinnerPackages, @NonNull CustomTextViewLight tvExtraPackage,
      @NonNull CustomTextViewLight tvExtraPackageChoose,
      @NonNull CustomTextViewLight tvTitleChangeAmount,
      @NonNull CustomTextViewBold tvTitleInquiry) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.etAmount = etAmount;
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
  public static ManualAmountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualAmountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching. attachToParent true adds it here
    // instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.manual_amount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualAmountDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing. For example, with btn_cancel and btn_confirm present but content absent, the
    // message names content.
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

      id = R.id.content;
      CustomTextViewLight content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      // The spinner is required in addition to its two containers, and any of the three being
      // absent stops binding.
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

      // The root is cast to ScrollView only now, so a root of another type throws
      // ClassCastException after all lookups passed.
      return new ManualAmountDialogBinding((ScrollView) rootView, btnCancel, btnConfirm, content,
          etAmount, spinnerLayout, spinnerPackageWrapper, spinnerPackages, tvExtraPackage,
          tvExtraPackageChoose, tvTitleChangeAmount, tvTitleInquiry);
    }
    // getResourceName yields the full package:type/entry name, and it throws
    // Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

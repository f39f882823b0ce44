/*
 * Binds the dialog_confirm_message layout, a ScrollView root holding three buttons, an amount
 * field, an image, a nested ConstraintLayout and five text views. Either inflate overload builds
 * the tree and passes it to bind, or a caller may bind an existing tree. bind resolves all eleven
 * ids in declaration order and stops at the first that is absent, throwing with that view's
 * resource name. Only a complete tree yields an instance, so callers can use every field without
 * null checks.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class DialogConfirmMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final CustomButtonBold btnConfirm;

  @NonNull
  public final CustomButtonBold btnExecuteOffer;

  /**
   * A container inside the ScrollView root, not the root itself; getRoot returns the ScrollView.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextViewLight tvMessage;

  /**
   * Plain TextView rather than one of the custom text views, so the lookup accepts any TextView
   * with this id.
   */
  @NonNull
  public final TextView tvPound;

  @NonNull
  public final CustomTextViewLight tvSubTitle;

  @NonNull
  public final CustomTextViewLight tvTitleChangeAmount;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private; only bind constructs instances, with arguments already verified to be non-null.
   */
  private DialogConfirmMessageBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull CustomButtonBold btnConfirm,
      @NonNull CustomButtonBold btnExecuteOffer,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull EditText etAmount,
      @NonNull ImageView imageView, @NonNull CustomTextViewLight tvMessage, @NonNull TextView tvPound,
      @NonNull CustomTextViewLight tvSubTitle,
      @NonNull CustomTextViewLight tvTitleChangeAmount, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnExecuteOffer = btnExecuteOffer;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.etAmount = etAmount;
    this.imageView = imageView;
    this.tvMessage = tvMessage;
    this.tvPound = tvPound;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleChangeAmount = tvTitleChangeAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the returned root is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root instead of parent.
    // Parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_confirm_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Eleven lookups run in sequence; each failure jumps past the constructor with id still
    // holding the failed lookup. For example, if tv_pound and tv_sub_title are both missing,
    // tv_pound is reported because it is checked earlier.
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

      id = R.id.btn_execute_offer;
      CustomButtonBold btnExecuteOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnExecuteOffer == null) {
        break missingId;
      }

      id = R.id.constraintLayout_container;
      // Found by id like the other children, so it must lie inside rootView's tree, not be
      // rootView itself.
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewLight tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_pound;
      TextView tvPound = ViewBindings.findChildViewById(rootView, id);
      if (tvPound == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CustomTextViewLight tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_changeAmount;
      CustomTextViewLight tvTitleChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here even after
      // all eleven lookups succeed.
      return new DialogConfirmMessageBinding((ScrollView) rootView, btnCancel, btnConfirm,
          btnExecuteOffer, constraintLayoutContainer, etAmount, imageView, tvMessage, tvPound,
          tvSubTitle, tvTitleChangeAmount, tvTotalAmount);
    }
    // getResourceName converts the failed int id into text such as "<package>:id/tv_totalAmount"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the nav_header_home layout: a ConstraintLayout root holding a nested
 * container, two image views, four bold labels and four plain text views. Both inflate overloads
 * build the view tree from the layout and pass its root to bind. bind looks up each child by id in
 * a fixed order and, only if all eleven are found, builds a holder whose public final fields
 * callers read directly. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout containing every one of these ids.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CLContainer;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final CustomTextViewBold tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCenterId;

  @NonNull
  public final CustomTextViewBold tvPoints;

  @NonNull
  public final TextView tvPointsValue;

  @NonNull
  public final CustomTextViewBold tvTarget;

  @NonNull
  public final TextView tvTargetValue;

  @NonNull
  public final CustomTextViewBold tvTitleCenterName;

  private NavHeaderHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CLContainer, @NonNull ImageView ivProfile,
      @NonNull ImageView ivWallet, @NonNull CustomTextViewBold tvBalance,
      @NonNull TextView tvBalanceValue, @NonNull TextView tvCenterId,
      @NonNull CustomTextViewBold tvPoints, @NonNull TextView tvPointsValue,
      @NonNull CustomTextViewBold tvTarget, @NonNull TextView tvTargetValue,
      @NonNull CustomTextViewBold tvTitleCenterName) {
    // Only bind calls this private constructor, and only after every lookup has returned non-null,
    // so no field is ever null.
    this.rootView = rootView;
    this.CLContainer = CLContainer;
    this.ivProfile = ivProfile;
    this.ivWallet = ivWallet;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCenterId = tvCenterId;
    this.tvPoints = tvPoints;
    this.tvPointsValue = tvPointsValue;
    this.tvTarget = tvTarget;
    this.tvTargetValue = tvTargetValue;
    this.tvTitleCenterName = tvTitleCenterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the view will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout params; with true,
    // inflate would return the parent and bind would receive the wrong view. Attaching is done
    // explicitly below instead.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found. For example, if iv_wallet is absent, the block exits with id equal to
      // R.id.iv_wallet after CL_container and iv_profile were found.
      id = R.id.CL_container;
      ConstraintLayout CLContainer = ViewBindings.findChildViewById(rootView, id);
      if (CLContainer == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      CustomTextViewBold tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_centerId;
      TextView tvCenterId = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterId == null) {
        break missingId;
      }

      id = R.id.tv_points;
      CustomTextViewBold tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_value;
      TextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      id = R.id.tv_target;
      CustomTextViewBold tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      id = R.id.tv_titleCenterName;
      CustomTextViewBold tvTitleCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout, even
      // if every child exists.
      return new NavHeaderHomeBinding((ConstraintLayout) rootView, CLContainer, ivProfile,
          ivWallet, tvBalance, tvBalanceValue, tvCenterId, tvPoints, tvPointsValue, tvTarget,
          tvTargetValue, tvTitleCenterName);
    }
    // Reached only through a break, never after the return above; the numeric id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

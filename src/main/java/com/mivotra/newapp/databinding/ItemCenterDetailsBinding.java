/*
 * Inflates the item_center_details layout and keeps typed references to its ConstraintLayout root
 * and seven child views: two nested ConstraintLayouts, three text views and two image views. bind
 * checks the seven ids in a fixed order, assigning id before each lookup, and throws a
 * NullPointerException naming the first one absent. Every field is final and is set once by the
 * private constructor, which only bind calls.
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

import com.mivotra.newapp.R;

public final class ItemCenterDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout accountConstrain;

  public final TextView centerBalance;

  public final TextView centerName;

  public final ImageView chooseBtnSub;

  public final ConstraintLayout constraintLayoutContainer;

  public final ImageView ivProfile;

  public final TextView tvCenterId;

  private ItemCenterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountConstrain, @NonNull TextView centerBalance,
      @NonNull TextView centerName, @NonNull ImageView chooseBtnSub,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull ImageView ivProfile,
      @NonNull TextView tvCenterId) {
    this.rootView = rootView;
    this.accountConstrain = accountConstrain;
    this.centerBalance = centerBalance;
    this.centerName = centerName;
    this.chooseBtnSub = chooseBtnSub;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.ivProfile = ivProfile;
    this.tvCenterId = tvCenterId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by addView below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_center_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountConstrain;
      // The seven lookups run in this order. Example: if only iv_profile is absent, the first five
      // succeed, id is R.id.iv_profile at the break, and tv_centerId is never searched.
      ConstraintLayout accountConstrain = ViewBindings.findChildViewById(rootView, id);
      if (accountConstrain == null) {
        break missingId;
      }

      id = R.id.center_balance;
      TextView centerBalance = ViewBindings.findChildViewById(rootView, id);
      if (centerBalance == null) {
        break missingId;
      }

      id = R.id.center_name;
      TextView centerName = ViewBindings.findChildViewById(rootView, id);
      if (centerName == null) {
        break missingId;
      }

      id = R.id.choose_btn_sub;
      ImageView chooseBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtnSub == null) {
        break missingId;
      }

      id = R.id.constraintLayout_container;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_centerId;
      TextView tvCenterId = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterId == null) {
        break missingId;
      }

      // The root cast happens last, so an item whose root is not a ConstraintLayout still passes
      // all seven lookups before throwing ClassCastException here.
      return new ItemCenterDetailsBinding((ConstraintLayout) rootView, accountConstrain,
          centerBalance, centerName, chooseBtnSub, constraintLayoutContainer, ivProfile,
          tvCenterId);
    }
    // Reached only by a break, when id names the lookup that returned null; getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

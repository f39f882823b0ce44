/*
 * Inflates the item_balance layout and keeps typed references to its ConstraintLayout root and its
 * five text views. Both inflate overloads end in bind, which looks up each child id in a fixed
 * order and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found. Every field is final and is set
 * only by the private constructor, which bind alone calls.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class ItemBalanceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomTextViewBold balanceNameTv;

  public final TextView balanceTvKey;

  public final TextView balanceTvValue;

  public final TextView tvAvailableBalanceKey;

  public final TextView tvAvailableBalanceValue;

  private ItemBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewBold balanceNameTv, @NonNull TextView balanceTvKey,
      @NonNull TextView balanceTvValue, @NonNull TextView tvAvailableBalanceKey,
      @NonNull TextView tvAvailableBalanceValue) {
    this.rootView = rootView;
    this.balanceNameTv = balanceNameTv;
    this.balanceTvKey = balanceTvKey;
    this.balanceTvValue = balanceTvValue;
    this.tvAvailableBalanceKey = tvAvailableBalanceKey;
    this.tvAvailableBalanceValue = tvAvailableBalanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if balance_name_tv and balance_tv_key are found but balance_tv_value is not, id
      // holds R.id.balance_tv_value at the break and the two later lookups never run.
      id = R.id.balance_name_tv;
      CustomTextViewBold balanceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceNameTv == null) {
        break missingId;
      }

      id = R.id.balance_tv_key;
      TextView balanceTvKey = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvKey == null) {
        break missingId;
      }

      id = R.id.balance_tv_value;
      TextView balanceTvValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvValue == null) {
        break missingId;
      }

      id = R.id.tv_AvailableBalance_key;
      TextView tvAvailableBalanceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceKey == null) {
        break missingId;
      }

      id = R.id.tv_AvailableBalance_value;
      TextView tvAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceValue == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ItemBalanceBinding((ConstraintLayout) rootView, balanceNameTv, balanceTvKey,
          balanceTvValue, tvAvailableBalanceKey, tvAvailableBalanceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

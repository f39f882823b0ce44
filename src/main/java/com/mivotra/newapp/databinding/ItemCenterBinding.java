/*
 * Gives typed access to the item_center layout: a ConstraintLayout root, six text views and a
 * choose button. bind looks up each child by id in a fixed order and throws with the name of the
 * first id it cannot find; otherwise it returns a binding holding them all. inflate builds the
 * view from the layout and then goes through bind.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class ItemCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView balanceTvKey;

  @NonNull
  public final TextView centreName;

  @NonNull
  public final TextView centreNameTv;

  @NonNull
  public final Button chooseBtn;

  /**
   * itemLayout is the same object as rootView; bind sets it from the root itself instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView walletNumber;

  private ItemCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceTv, @NonNull TextView balanceTvKey, @NonNull TextView centreName,
      @NonNull TextView centreNameTv, @NonNull Button chooseBtn,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView walletNumber) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTv = balanceTv;
    this.balanceTvKey = balanceTvKey;
    this.centreName = centreName;
    this.centreNameTv = centreNameTv;
    this.chooseBtn = chooseBtn;
    this.itemLayout = itemLayout;
    this.walletNumber = walletNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added with addView after inflation only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order balance, balance_tv, balance_tv_key, centre_name, centre_name_tv,
    // choose_btn, wallet_number, and the first null breaks out with id holding that id. Example:
    // if the first five are present and choose_btn is absent, id is R.id.choose_btn and
    // wallet_number is never checked.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.balance_tv_key;
      TextView balanceTvKey = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvKey == null) {
        break missingId;
      }

      id = R.id.centre_name;
      TextView centreName = ViewBindings.findChildViewById(rootView, id);
      if (centreName == null) {
        break missingId;
      }

      id = R.id.centre_name_tv;
      TextView centreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (centreNameTv == null) {
        break missingId;
      }

      id = R.id.choose_btn;
      Button chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      // No lookup happens here, so id stays unchanged and the root is never reported as missing;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.wallet_number;
      TextView walletNumber = ViewBindings.findChildViewById(rootView, id);
      if (walletNumber == null) {
        break missingId;
      }

      return new ItemCenterBinding((ConstraintLayout) rootView, balance, balanceTv, balanceTvKey,
          centreName, centreNameTv, chooseBtn, itemLayout, walletNumber);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

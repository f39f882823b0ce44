/*
 * Inflates the item_bills_payment layout and keeps typed references to its RelativeLayout root, a
 * CustomButtonBold button, an image view and a title text view. Both inflate overloads go through
 * bind, which checks each child id in order and throws a NullPointerException naming the first one
 * absent. rlItem is not looked up but is the root itself, so it and rootView refer to the same
 * view.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class ItemBillsPaymentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomButtonBold btnPay;

  public final ImageView itemInfo;

  public final RelativeLayout rlItem;

  public final TextView tvTitleItem;

  private ItemBillsPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonBold btnPay, @NonNull ImageView itemInfo,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.itemInfo = itemInfo;
    this.rlItem = rlItem;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it; when attachToParent is true the addView call below adds it, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_bills_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      CustomButtonBold btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.item_info;
      ImageView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      // rlItem is the root cast, not a lookup, so id is left unchanged and no null check is
      // needed; a root that is not a RelativeLayout throws ClassCastException here, after btn_pay
      // and item_info were found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ItemBillsPaymentBinding((RelativeLayout) rootView, btnPay, itemInfo, rlItem,
          tvTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

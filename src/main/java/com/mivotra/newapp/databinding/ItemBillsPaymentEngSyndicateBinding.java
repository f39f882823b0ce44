/*
 * Inflates the item_bills_payment_eng_syndicate layout and keeps typed references to its
 * RelativeLayout root, a CustomButtonBold button, an image view and a title text view. It looks up
 * the same ids as ItemBillsPaymentBinding, so this layout must also define btn_pay, item_info and
 * tv_title_item for bind to succeed. bind checks them in that order and throws a
 * NullPointerException naming the first absent id; rlItem is the root itself.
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

public final class ItemBillsPaymentEngSyndicateBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomButtonBold btnPay;

  public final ImageView itemInfo;

  public final RelativeLayout rlItem;

  public final TextView tvTitleItem;

  private ItemBillsPaymentEngSyndicateBinding(@NonNull RelativeLayout rootView,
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
  public static ItemBillsPaymentEngSyndicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsPaymentEngSyndicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for the root's layout params;
    // attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_bills_payment_eng_syndicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsPaymentEngSyndicateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // btnPay is declared as CustomButtonBold, so a view with id btn_pay of another type throws
      // ClassCastException at this assignment instead of yielding null.
      CustomButtonBold btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.item_info;
      ImageView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ItemBillsPaymentEngSyndicateBinding((RelativeLayout) rootView, btnPay, itemInfo,
          rlItem, tvTitleItem);
    }
    // Runs only after a break; getResourceName turns the saved id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_pending_cash layout, a RelativeLayout row with four text views for a title, an
 * amount, a date label and a date, to typed fields. inflate creates the tree and hands it to bind.
 * bind first casts the root, then checks each text view in order. It returns a holder only when
 * all four exist and otherwise throws with the missing id. rlItem and the root are one view.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class ItemPendingCashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvTitleItem;

  /**
   * Private, and the only caller is bind, which makes sure every argument is non-null.
   */
  private ItemPendingCashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params for the root.
    // attachToParent true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pending_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingCashBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException even when the children are present.
    RelativeLayout rlItem = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ItemPendingCashBinding((RelativeLayout) rootView, rlItem, tvAmount, tvDate,
          tvDateTitle, tvTitleItem);
    }
    // Reached only by a break, with id holding the failed lookup. For example, it names tv_date
    // when tv_amount was found but tv_date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

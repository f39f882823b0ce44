/*
 * Inflates the item_list_transactions layout and keeps typed references to its RelativeLayout root
 * and one title text view. bind first takes rlItem as the root itself, then looks up tv_title_item
 * and throws a NullPointerException naming it when it is absent. Only that one id can ever appear
 * in the message.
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

public final class ItemListTransactionsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlItem;

  public final TextView tvTitleItem;

  private ItemListTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params without attaching
    // it; addView below attaches only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_list_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is not assigned yet, which Java's definite-assignment rule allows because the only
      // break comes after id is set below.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ItemListTransactionsBinding((RelativeLayout) rootView, rlItem, tvTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_card layout and keeps typed references to its LinearLayout root, an image view
 * and a title text view. bind looks up item_img and then tv_title_item, and throws a
 * NullPointerException naming the first one absent. linItem is the root itself, so it and rootView
 * point at the same LinearLayout.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class ItemCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView itemImg;

  public final LinearLayout linItem;

  public final TextView tvTitleItem;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull LinearLayout linItem, @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.linItem = linItem;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than
    // parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // Taking linItem from the root needs no lookup, so a root that is not a LinearLayout fails
      // here with ClassCastException once item_img has been found.
      LinearLayout linItem = (LinearLayout) rootView;

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ItemCardBinding((LinearLayout) rootView, itemImg, linItem, tvTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_menu layout and keeps typed references to its RelativeLayout root, an icon
 * image, a CustomTextViewLight title and a plain View found under the id view. bind looks up
 * iv_icon_list, tv_title_item and view in that order, taking rlItem from the root itself. It
 * throws a NullPointerException naming the first id not found.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class ItemMenuBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivIconList;

  public final RelativeLayout rlItem;

  public final CustomTextViewLight tvTitleItem;

  public final View view;

  private ItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconList,
      @NonNull RelativeLayout rlItem, @NonNull CustomTextViewLight tvTitleItem,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivIconList = ivIconList;
    this.rlItem = rlItem;
    this.tvTitleItem = tvTitleItem;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, since attachToRoot is false; addView below attaches the
    // root when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon_list;
      ImageView ivIconList = ViewBindings.findChildViewById(rootView, id);
      if (ivIconList == null) {
        break missingId;
      }

      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item;
      CustomTextViewLight tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as View, so a view of any type with this id is accepted; only its absence makes bind
      // fail.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rlItem and the first constructor argument are the same root view cast twice, so both
      // fields refer to one RelativeLayout.
      return new ItemMenuBinding((RelativeLayout) rootView, ivIconList, rlItem, tvTitleItem, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_menu_with_image layout to typed fields for its icon, its title text and a plain
 * view, and the RelativeLayout root doubles as rlItem. inflate creates the tree from the layout
 * resource and passes it to bind. bind checks three children in order and returns a holder only
 * when all are present, so every field is non-null once an instance exists.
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

public final class ItemMenuWithImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconList;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final CustomTextViewLight tvTitleItemService;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after each view was found.
   */
  private ItemMenuWithImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconList,
      @NonNull RelativeLayout rlItem, @NonNull CustomTextViewLight tvTitleItemService,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivIconList = ivIconList;
    this.rlItem = rlItem;
    this.tvTitleItemService = tvTitleItemService;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater never adds the view itself. With attachToParent
    // true the root is added once below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuWithImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the resource that was not found.
    missingId: {
      id = R.id.iv_icon_list;
      ImageView ivIconList = ViewBindings.findChildViewById(rootView, id);
      if (ivIconList == null) {
        break missingId;
      }

      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item_service;
      CustomTextViewLight tvTitleItemService = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemService == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMenuWithImageBinding((RelativeLayout) rootView, ivIconList, rlItem,
          tvTitleItemService, view);
    }
    // getResourceName turns the id into its full package:type/entry name, so a missing plain view
    // gives a message ending in id/view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

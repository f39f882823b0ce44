/*
 * Binds the item_menu_sub layout, whose root is a RelativeLayout, to typed fields. inflate builds
 * the view tree and hands it to bind. bind looks up the required child views by id and either
 * builds the holder or throws with the first missing id. The root also serves as rlItem, so the
 * two fields refer to the same view.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class ItemMenuSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bgContainer;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTitleItem;

  private ItemMenuSubBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bgContainer, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.rlItem = rlItem;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. Adding happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_menu_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSubBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it on the view that was absent. For example, a
    // missing title reports tv_title_item.
    missingId: {
      id = R.id.bg_container;
      ConstraintLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and runs only after
      // bg_container was found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ItemMenuSubBinding((RelativeLayout) rootView, bgContainer, rlItem, tvTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

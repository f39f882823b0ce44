/*
 * Binds the club_adapter layout, a RelativeLayout root holding a ConstraintLayout, an icon, a
 * title text view and a plain View. inflate creates the tree and bind looks up four children by
 * ID. bind fills rlItem with the root itself, then returns all of them in a holder of final fields
 * or throws naming the first missing ID.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class ClubAdapterBinding implements ViewBinding {
  /**
   * Same object as rlItem; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout conLayoutInClubAdapter;

  @NonNull
  public final ImageView ivIconList;

  /**
   * Refers to the root view, not a child, so it is always present once bind succeeds.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final CustomTextViewLight tvTitleItem;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ClubAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout conLayoutInClubAdapter, @NonNull ImageView ivIconList,
      @NonNull RelativeLayout rlItem, @NonNull CustomTextViewLight tvTitleItem,
      @NonNull View view) {
    this.rootView = rootView;
    this.conLayoutInClubAdapter = conLayoutInClubAdapter;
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
  public static ClubAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value at the layout root; the optional addView below
    // attaches it, and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.club_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the absent view's ID; checks
    // run con_layout_in_club_adapter, iv_icon_list, tv_title_item, view.
    missingId: {
      id = R.id.con_layout_in_club_adapter;
      ConstraintLayout conLayoutInClubAdapter = ViewBindings.findChildViewById(rootView, id);
      if (conLayoutInClubAdapter == null) {
        break missingId;
      }

      id = R.id.iv_icon_list;
      ImageView ivIconList = ViewBindings.findChildViewById(rootView, id);
      if (ivIconList == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, and id is not changed here, so this step
      // cannot cause the error path.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item;
      CustomTextViewLight tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, for rootView and rlItem; either cast fails if
      // the layout root is another type.
      return new ClubAdapterBinding((RelativeLayout) rootView, conLayoutInClubAdapter, ivIconList,
          rlItem, tvTitleItem, view);
    }
    // Resolves the ID's resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

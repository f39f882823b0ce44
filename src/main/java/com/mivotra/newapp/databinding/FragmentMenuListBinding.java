/*
 * Ties the fragment_menu_list layout, whose root is a ConstraintLayout, to a RecyclerView and a
 * message view. bind searches only two ids, rv_menulist then tv_message, and throws naming the
 * first one not found; containerLayout is not looked up but is the root itself.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView rvMenulist,
      @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rvMenulist = rvMenulist;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by this method, not by the inflater, and only when attachToParent
   * is true; parent must then be non-null.
   */
  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root replaces a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.rv_menulist;
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewBold tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentMenuListBinding((ConstraintLayout) rootView, containerLayout, rvMenulist,
          tvMessage);
    }
    // Runs only after a break; id then holds rv_menulist or tv_message, whichever was checked last
    // and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

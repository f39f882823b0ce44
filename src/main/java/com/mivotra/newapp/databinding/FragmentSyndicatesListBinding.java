/*
 * Gives typed access to a list screen in fragment_syndicates_list, whose root must be a
 * ConstraintLayout holding a RecyclerView and a bold message text view. Inflation through either
 * inflate overload ends in bind, which finds both children by id and throws a NullPointerException
 * naming the first missing id, so every field of a returned binding is set.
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

public final class FragmentSyndicatesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentSyndicatesListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSyndicatesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyndicatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so the root handed to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_syndicates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyndicatesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout throws
      // ClassCastException without reaching the id checks.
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

      return new FragmentSyndicatesListBinding((ConstraintLayout) rootView, containerLayout,
          rvMenulist, tvMessage);
    }
    // For example, a layout without tv_message yields a message ending in <package>:id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

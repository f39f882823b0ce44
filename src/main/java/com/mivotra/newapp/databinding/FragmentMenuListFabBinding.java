/*
 * Ties the fragment_menu_list_fab layout to a count text view, a floating text button, a
 * RecyclerView and a message view, all found under a CoordinatorLayout root. Either inflate path
 * ends in bind, which searches four ids in the order counts, fab, rv_menulist, tv_message and
 * throws at the first absent one. containerLayout is the root itself rather than a found child.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public final class FragmentMenuListFabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout containerLayout;

  @NonNull
  public final TextView counts;

  @NonNull
  public final FloatingTextButton fab;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentMenuListFabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout containerLayout, @NonNull TextView counts,
      @NonNull FloatingTextButton fab, @NonNull RecyclerView rvMenulist,
      @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.counts = counts;
    this.fab = fab;
    this.rvMenulist = rvMenulist;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuListFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false for attaching even when a parent is given, so parent only shapes
   * layout parameters; addView happens here afterwards and needs parent non-null.
   */
  @NonNull
  public static FragmentMenuListFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_list_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuListFabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException instead of the missing-view exception.
      CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

      id = R.id.counts;
      TextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingTextButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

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

      // Reached only when all four lookups returned views, so every field passed here is non-null;
      // root and containerLayout are the same object.
      return new FragmentMenuListFabBinding((CoordinatorLayout) rootView, containerLayout, counts,
          fab, rvMenulist, tvMessage);
    }
    // id still holds the last id searched, for example R.id.fab when counts was found but fab was
    // not, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a RecyclerView and a bold text view in the fragment_installments_tree
 * layout, whose root is a ConstraintLayout. inflate builds the layout and hands its root to bind,
 * which resolves rv_menulist and then tv_message. bind returns a binding only when both are
 * present; otherwise it throws for the first missing id.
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

public final class FragmentInstallmentsTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentInstallmentsTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMenulist, @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.rvMenulist = rvMenulist;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentsTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentsTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters; the view is added to it only below, when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_installments_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentsTreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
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

      // The root is cast rather than looked up, so binding a view that is not a ConstraintLayout
      // fails with ClassCastException, but only after both lookups have succeeded.
      return new FragmentInstallmentsTreeBinding((ConstraintLayout) rootView, rvMenulist,
          tvMessage);
    }
    // If rv_menulist is missing, the lookup stops there and tv_message is never searched, so the
    // error names rv_menulist even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

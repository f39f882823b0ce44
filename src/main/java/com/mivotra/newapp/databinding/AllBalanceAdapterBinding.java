/*
 * Wraps the all_balance_adapter layout, which has a ConstraintLayout root holding a background
 * container and two TextViews. inflate produces the tree and bind resolves those three children by
 * ID into final fields. If any of the three is absent, bind throws instead of returning a partial
 * holder.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class AllBalanceAdapterBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, distinct from bgContainer, which is a child found by its own ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgContainer;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNameBalance;

  private AllBalanceAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgContainer, @NonNull TextView tvBalance,
      @NonNull TextView tvNameBalance) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.tvBalance = tvBalance;
    this.tvNameBalance = tvNameBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBalanceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the layout root even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.all_balance_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBalanceAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Checks run bg_container, tv_balance, tv_name_balance; the first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.bg_container;
      ConstraintLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name_balance;
      TextView tvNameBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBalance == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new AllBalanceAdapterBinding((ConstraintLayout) rootView, bgContainer, tvBalance,
          tvNameBalance);
    }
    // The ID is turned into its resource name only on failure, so a successful bind does no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

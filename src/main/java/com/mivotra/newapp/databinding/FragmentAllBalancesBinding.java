/*
 * Holds typed references to the all-balances screen's root, its RecyclerView and its TextView, so
 * callers look each view up only once. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by id and calls the private constructor. bind can also be called on
 * its own with a root that was inflated elsewhere.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class FragmentAllBalancesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGetAllBalance;

  @NonNull
  public final TextView txtAllBalaces;

  private FragmentAllBalancesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGetAllBalance, @NonNull TextView txtAllBalaces) {
    this.rootView = rootView;
    this.rvGetAllBalance = rvGetAllBalance;
    this.txtAllBalaces = txtAllBalaces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBalancesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout params from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built for it. Attaching happens
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_all_balances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBalancesBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view,
    // which the error message below reports.
    missingId: {
      id = R.id.rv_get_all_balance;
      RecyclerView rvGetAllBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvGetAllBalance == null) {
        break missingId;
      }

      id = R.id.txt_all_balaces;
      TextView txtAllBalaces = ViewBindings.findChildViewById(rootView, id);
      if (txtAllBalaces == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root of any other type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentAllBalancesBinding((ConstraintLayout) rootView, rvGetAllBalance,
          txtAllBalaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

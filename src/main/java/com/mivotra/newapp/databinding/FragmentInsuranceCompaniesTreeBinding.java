/*
 * Binds the fragment_insurance_companies_tree layout: a ConstraintLayout root holding a
 * RecyclerView and a bold text view. Either inflate path ends in bind. bind finds rv_menulist
 * first and tv_message second, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException that names the id it could not find.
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

public final class FragmentInsuranceCompaniesTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentInsuranceCompaniesTreeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentInsuranceCompaniesTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceCompaniesTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout parameters. The view is added to
    // parent in a separate step, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_insurance_companies_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceCompaniesTreeBinding bind(@NonNull View rootView) {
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

      // rootView is cast, not searched for, so it must be the ConstraintLayout itself; a different
      // root type throws ClassCastException here.
      return new FragmentInsuranceCompaniesTreeBinding((ConstraintLayout) rootView, rvMenulist,
          tvMessage);
    }
    // Only the first failing id reaches this point. Example: with rv_menulist present and
    // tv_message absent, id holds R.id.tv_message and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_bills_payment_engineering_syndicate layout, whose ScrollView root holds a
 * RecyclerView and two bold text views. Both inflate overloads end in bind. bind casts the root,
 * looks up each child id in a fixed order, and then either builds an immutable holder or throws,
 * naming the first id it could not find. Callers keep the returned object and read its public
 * fields, and getRoot gives the view to hand back to the framework.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentBillsPaymentEngineeringSyndicateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvInfoInquiry;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentBillsPaymentEngineeringSyndicateBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView layout, @NonNull RecyclerView rvMenulist,
      @NonNull CustomTextViewBold tvInfoInquiry, @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvMenulist = rvMenulist;
    this.tvInfoInquiry = tvInfoInquiry;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillsPaymentEngineeringSyndicateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillsPaymentEngineeringSyndicateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root still gets layout params from it,
    // and the attaching is done by hand below. A true flag with a null parent therefore fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bills_payment_engineering_syndicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillsPaymentEngineeringSyndicateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as layout. A root that is not a ScrollView throws
      // ClassCastException here, before any child is looked up.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.rv_menulist;
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      id = R.id.tv_info_inquiry;
      CustomTextViewBold tvInfoInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoInquiry == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewBold tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so every field of the holder is
      // non-null.
      return new FragmentBillsPaymentEngineeringSyndicateBinding((ScrollView) rootView, layout,
          rvMenulist, tvInfoInquiry, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

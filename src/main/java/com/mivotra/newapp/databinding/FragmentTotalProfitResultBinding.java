/*
 * Gives typed access to the twelve text views of the fragment_total_profit_result layout beneath a
 * ScrollView root. Six are CustomTextViewBold fields and six are TextView fields whose names begin
 * with tvValu, such as tvModaf beside tvValuModaf. Either inflate overload creates the tree and
 * delegates to bind, which searches for the six bold views first and the six TextViews after them.
 * It constructs the binding only if all twelve are found, and the final fields never change
 * afterwards.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentTotalProfitResultBinding implements ViewBinding {
  /**
   * No other field refers to the root, so it is reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six CustomTextViewBold fields are declared, passed to the constructor and looked up in
   * bind in the same order, ahead of the six TextView fields.
   */
  @NonNull
  public final CustomTextViewBold tv3a2d;

  @NonNull
  public final CustomTextViewBold tvModaf;

  @NonNull
  public final CustomTextViewBold tvMohawalFrom;

  @NonNull
  public final CustomTextViewBold tvMohawalTo;

  @NonNull
  public final CustomTextViewBold tvMosahlk;

  @NonNull
  public final CustomTextViewBold tvMostarga3;

  /**
   * Typed as plain TextView, while the matching tv3a2d is a CustomTextViewBold, so the two groups
   * expose different classes to callers.
   */
  @NonNull
  public final TextView tvValu3a2d;

  @NonNull
  public final TextView tvValuModaf;

  @NonNull
  public final TextView tvValuMohawalFrom;

  @NonNull
  public final TextView tvValuMohawalTo;

  @NonNull
  public final TextView tvValuMostahlk;

  @NonNull
  public final TextView tvValuMostarga3;

  /**
   * Only bind calls this, once all twelve lookups are non-null. The argument order mirrors the
   * field order, with the bold views first.
   */
  private FragmentTotalProfitResultBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextViewBold tv3a2d, @NonNull CustomTextViewBold tvModaf,
      @NonNull CustomTextViewBold tvMohawalFrom, @NonNull CustomTextViewBold tvMohawalTo,
      @NonNull CustomTextViewBold tvMosahlk, @NonNull CustomTextViewBold tvMostarga3,
      @NonNull TextView tvValu3a2d, @NonNull TextView tvValuModaf,
      @NonNull TextView tvValuMohawalFrom, @NonNull TextView tvValuMohawalTo,
      @NonNull TextView tvValuMostahlk, @NonNull TextView tvValuMostarga3) {
    this.rootView = rootView;
    this.tv3a2d = tv3a2d;
    this.tvModaf = tvModaf;
    this.tvMohawalFrom = tvMohawalFrom;
    this.tvMohawalTo = tvMohawalTo;
    this.tvMosahlk = tvMosahlk;
    this.tvMostarga3 = tvMostarga3;
    this.tvValu3a2d = tvValu3a2d;
    this.tvValuModaf = tvValuModaf;
    this.tvValuMohawalFrom = tvValuMohawalFrom;
    this.tvValuMohawalTo = tvValuMohawalTo;
    this.tvValuMostahlk = tvValuMostahlk;
    this.tvValuMostarga3 = tvValuMostarga3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalProfitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalProfitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_total_profit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalProfitResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order. If the six bold views are found but tv_valu_3a2d is not, id
    // stays at R.id.tv_valu_3a2d, the five later lookups are skipped, and the exception names that
    // ID.
    missingId: {
      id = R.id.tv_3a2d;
      CustomTextViewBold tv3a2d = ViewBindings.findChildViewById(rootView, id);
      if (tv3a2d == null) {
        break missingId;
      }

      id = R.id.tv_modaf;
      CustomTextViewBold tvModaf = ViewBindings.findChildViewById(rootView, id);
      if (tvModaf == null) {
        break missingId;
      }

      id = R.id.tv_mohawal_from;
      CustomTextViewBold tvMohawalFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvMohawalFrom == null) {
        break missingId;
      }

      id = R.id.tv_mohawal_to;
      CustomTextViewBold tvMohawalTo = ViewBindings.findChildViewById(rootView, id);
      if (tvMohawalTo == null) {
        break missingId;
      }

      id = R.id.tv_mosahlk;
      CustomTextViewBold tvMosahlk = ViewBindings.findChildViewById(rootView, id);
      if (tvMosahlk == null) {
        break missingId;
      }

      id = R.id.tv_mostarga3;
      CustomTextViewBold tvMostarga3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMostarga3 == null) {
        break missingId;
      }

      id = R.id.tv_valu_3a2d;
      TextView tvValu3a2d = ViewBindings.findChildViewById(rootView, id);
      if (tvValu3a2d == null) {
        break missingId;
      }

      id = R.id.tv_valu_modaf;
      TextView tvValuModaf = ViewBindings.findChildViewById(rootView, id);
      if (tvValuModaf == null) {
        break missingId;
      }

      id = R.id.tv_valu_mohawal_from;
      TextView tvValuMohawalFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvValuMohawalFrom == null) {
        break missingId;
      }

      id = R.id.tv_valu_mohawal_to;
      TextView tvValuMohawalTo = ViewBindings.findChildViewById(rootView, id);
      if (tvValuMohawalTo == null) {
        break missingId;
      }

      id = R.id.tv_valu_mostahlk;
      TextView tvValuMostahlk = ViewBindings.findChildViewById(rootView, id);
      if (tvValuMostahlk == null) {
        break missingId;
      }

      id = R.id.tv_valu_mostarga3;
      TextView tvValuMostarga3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValuMostarga3 == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The root is cast here, so a root that is not a
      // ScrollView throws ClassCastException even when every child was found.
      return new FragmentTotalProfitResultBinding((ScrollView) rootView, tv3a2d, tvModaf,
          tvMohawalFrom, tvMohawalTo, tvMosahlk, tvMostarga3, tvValu3a2d, tvValuModaf,
          tvValuMohawalFrom, tvValuMohawalTo, tvValuMostahlk, tvValuMostarga3);
    }
    // getResourceName converts the ID left by the failed step into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

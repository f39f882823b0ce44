/*
 * Binds the fragment_total_profit layout, rooted in a LinearLayout, to typed fields for a
 * CustomButtonBold, three TextViews, a CustomTextViewLight and a nested LinearLayout. Either
 * inflate overload builds the tree and calls bind, which fetches the six children by ID in a fixed
 * order. It builds the binding only when all six are present, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentTotalProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final TextView btnTitleDate;

  /**
   * Found by ID beneath the root, so it is a different LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final CustomTextViewLight tvTo;

  private FragmentTotalProfitBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull TextView btnTitleDate,
      @NonNull LinearLayout lnDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTitleDate = btnTitleDate;
    this.lnDate = lnDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout parameters, then adds the
    // root by hand. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_total_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalProfitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With btn_submit found and btn_titleDate absent, the break leaves id at R.id.btn_titleDate.
    // The remaining four lookups are skipped, and the thrown message names btn_titleDate.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_titleDate;
      TextView btnTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleDate == null) {
        break missingId;
      }

      id = R.id.ln_date;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_to;
      CustomTextViewLight tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed. With every child
      // present, a root of another class throws ClassCastException here rather than the
      // missing-view error.
      return new FragmentTotalProfitBinding((LinearLayout) rootView, btnSubmit, btnTitleDate,
          lnDate, tvDate1, tvDate2, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

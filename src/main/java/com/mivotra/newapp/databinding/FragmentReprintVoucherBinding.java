/*
 * Binds the fragment_reprint_voucher layout to final typed fields: a LinearLayout root holding a
 * button, a LinearLayout, three TextView fields and a CustomTextViewLight. inflate creates the
 * tree detached and passes it to bind, which resolves the six ids in order. bind either returns
 * the binding or throws with the first missing id's name. getRoot returns the LinearLayout type,
 * so callers need no cast.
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

public final class FragmentReprintVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final TextView btnTitleDate;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final CustomTextViewLight tvTo;

  /**
   * Reached only through bind, so every field refers to a view bind already found.
   */
  private FragmentReprintVoucherBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReprintVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. addView attaches the root only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentReprintVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reprint_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReprintVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first absent view, so only that view is reported
    // even when several are missing.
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

      // Unlike the ScrollView bindings, this cast expects a LinearLayout root. Another root type
      // throws ClassCastException once all six lookups succeed.
      return new FragmentReprintVoucherBinding((LinearLayout) rootView, btnSubmit, btnTitleDate,
          lnDate, tvDate1, tvDate2, tvTo);
    }
    // Example: if only tv_to is absent, five lookups succeed, id is left as R.id.tv_to, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

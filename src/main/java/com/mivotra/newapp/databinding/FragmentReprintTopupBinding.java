/*
 * Binds the fragment_reprint_topup layout to final typed fields: a ScrollView root holding a
 * button, two EditText inputs, a LinearLayout, three TextView fields and a CustomTextViewLight.
 * inflate creates the tree without attaching it and hands it to bind, which looks up the eight ids
 * in field order. A binding is returned only when all are found; otherwise bind throws with the
 * name of the first missing one.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentReprintTopupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final TextView btnTitleDate;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final EditText etTrxNum;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final CustomTextViewLight tvTo;

  /**
   * Private so that bind is the single entry point. Each field is assigned once and cannot change
   * afterward.
   */
  private FragmentReprintTopupBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull TextView btnTitleDate,
      @NonNull EditText etMobileNum, @NonNull EditText etTrxNum, @NonNull LinearLayout lnDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTitleDate = btnTitleDate;
    this.etMobileNum = etMobileNum;
    this.etTrxNum = etTrxNum;
    this.lnDate = lnDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place getRoot in a
   * container.
   */
  @NonNull
  public static FragmentReprintTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReprintTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView below does it instead, and
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_reprint_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReprintTopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so the break always carries the id of the view that failed.
    // Once one fails, the remaining ids are not searched.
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

      id = R.id.et_mobile_num;
      EditText etMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.et_trx_num;
      EditText etTrxNum = ViewBindings.findChildViewById(rootView, id);
      if (etTrxNum == null) {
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

      // The root is cast, not searched for, so a non-ScrollView root throws ClassCastException
      // here once all eight lookups succeed.
      return new FragmentReprintTopupBinding((ScrollView) rootView, btnSubmit, btnTitleDate,
          etMobileNum, etTrxNum, lnDate, tvDate1, tvDate2, tvTo);
    }
    // Example: with btn_submit and btn_titleDate found but et_mobile_num absent, id is
    // R.id.et_mobile_num, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

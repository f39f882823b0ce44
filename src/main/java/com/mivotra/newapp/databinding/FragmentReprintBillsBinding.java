/*
 * Binds the fragment_reprint_bills layout to final typed fields: a ScrollView root and ten views
 * under it. These are a button, a CheckBox, two Spinner widgets, a RelativeLayout, a LinearLayout,
 * three TextView fields and a CustomTextViewLight. inflate builds a detached tree and passes it to
 * bind, which looks up all ten ids in field order. bind either returns a binding holding every
 * view or throws, naming the first absent id. Callers then reach the widgets through the public
 * fields and the ScrollView through getRoot.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentReprintBillsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final TextView btnTitleDate;

  @NonNull
  public final CheckBox cbBills;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final RelativeLayout rlSubSpinnerBill;

  @NonNull
  public final Spinner spinnerBillsMain;

  @NonNull
  public final Spinner spinnerBillsSub;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final CustomTextViewLight tvTo;

  /**
   * Private and reached only from bind, so no instance exists with a field left unset.
   */
  private FragmentReprintBillsBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull TextView btnTitleDate,
      @NonNull CheckBox cbBills, @NonNull LinearLayout lnDate,
      @NonNull RelativeLayout rlSubSpinnerBill, @NonNull Spinner spinnerBillsMain,
      @NonNull Spinner spinnerBillsSub, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTitleDate = btnTitleDate;
    this.cbBills = cbBills;
    this.lnDate = lnDate;
    this.rlSubSpinnerBill = rlSubSpinnerBill;
    this.spinnerBillsMain = spinnerBillsMain;
    this.spinnerBillsSub = spinnerBillsSub;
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
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays unattached.
   */
  @NonNull
  public static FragmentReprintBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReprintBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passes, so attaching happens only through the
    // addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_reprint_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReprintBillsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so when one fails the break leaves id naming
    // exactly that view. Later views are never searched.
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

      id = R.id.cb_bills;
      CheckBox cbBills = ViewBindings.findChildViewById(rootView, id);
      if (cbBills == null) {
        break missingId;
      }

      id = R.id.ln_date;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.rl_subSpinnerBill;
      RelativeLayout rlSubSpinnerBill = ViewBindings.findChildViewById(rootView, id);
      if (rlSubSpinnerBill == null) {
        break missingId;
      }

      id = R.id.spinner_bills_main;
      Spinner spinnerBillsMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillsMain == null) {
        break missingId;
      }

      id = R.id.spinner_bills_sub;
      Spinner spinnerBillsSub = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillsSub == null) {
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

      // rootView is cast rather than found. This throws ClassCastException if the layout root is
      // not a ScrollView, raised only once all ten lookups succeed.
      return new FragmentReprintBillsBinding((ScrollView) rootView, btnSubmit, btnTitleDate, cbBills,
          lnDate, rlSubSpinnerBill, spinnerBillsMain, spinnerBillsSub, tvDate1, tvDate2, tvTo);
    }
    // Example: if tv_date1 and tv_date2 are both absent, the search stops at tv_date1. The message
    // reports only that name, and tv_date2 goes unmentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

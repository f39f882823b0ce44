/*
 * Binds the fragment_cars_insurance layout, whose ScrollView root holds a submit button, a billing
 * account EditText, a LinearLayout, two date TextViews and three light text views. inflate builds
 * the view tree, and bind resolves eight child ids in the order of the fields, casting the root
 * after the second lookup. The first missing id stops the lookups and is reported by its resource
 * name in a NullPointerException, and views after it are not searched. When every view is found,
 * the holder's public fields stay fixed for its lifetime.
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

public final class FragmentCarsInsuranceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  /**
   * The same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout lnDate;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final CustomTextViewLight tvTo;

  private FragmentCarsInsuranceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull ScrollView layout, @NonNull LinearLayout lnDate,
      @NonNull CustomTextViewLight nationalNumber,
      @NonNull CustomTextViewLight nationalNumberHint, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull CustomTextViewLight tvTo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.layout = layout;
    this.lnDate = lnDate;
    this.nationalNumber = nationalNumber;
    this.nationalNumberHint = nationalNumberHint;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarsInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarsInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater apply the parent's layout params.
    // The parent.addView call below then does the attaching, and it throws a NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.fragment_cars_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarsInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

      // The cast comes after et_billing_account is found. A root that is not a ScrollView throws
      // ClassCastException only once both earlier views exist.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.ln_date;
      LinearLayout lnDate = ViewBindings.findChildViewById(rootView, id);
      if (lnDate == null) {
        break missingId;
      }

      id = R.id.nationalNumber;
      CustomTextViewLight nationalNumber = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumber == null) {
        break missingId;
      }

      id = R.id.nationalNumberHint;
      CustomTextViewLight nationalNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumberHint == null) {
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

      // tv_to is the last check, so it is reported only if the seven views before it were all
      // present.
      id = R.id.tv_to;
      CustomTextViewLight tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so every field of the holder is non-null.
      return new FragmentCarsInsuranceBinding((ScrollView) rootView, btnSubmit, etBillingAccount,
          layout, lnDate, nationalNumber, nationalNumberHint, tvDate1, tvDate2, tvTo);
    }
    // getResourceName returns the package:id/name form, for example "com.mivotra.newapp:id/tv_date2"
    // when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

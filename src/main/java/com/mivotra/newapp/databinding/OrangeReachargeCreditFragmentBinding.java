/*
 * Binds the orange_reacharge_credit_fragment layout: a ScrollView root with a bold submit button,
 * a text input, a spinner and two light text labels. The inflate overloads create the tree and
 * delegate to bind. bind resolves the children by id one after another and throws on the first one
 * that is missing. The private constructor sets every field once; layout and getRoot return the
 * same ScrollView.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class OrangeReachargeCreditFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spinnerTopup;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  private OrangeReachargeCreditFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull ScrollView layout, @NonNull Spinner spinnerTopup, @NonNull CustomTextViewLight tvNum,
      @NonNull CustomTextViewLight tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.layout = layout;
    this.spinnerTopup = spinnerTopup;
    this.tvNum = tvNum;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrangeReachargeCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrangeReachargeCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the explicit addView below attaches the view, so bind
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.orange_reacharge_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrangeReachargeCreditFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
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

      // The root cast sits between lookups. If the root is not a ScrollView, this line throws
      // ClassCastException before spinner_topup is checked.
      ScrollView layout = (ScrollView) rootView;

      // A missing spinner_topup breaks out with id equal to R.id.spinner_topup, and the message
      // names that resource, because btn_submit and et_billing_account were already found.
      id = R.id.spinner_topup;
      Spinner spinnerTopup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopup == null) {
        break missingId;
      }

      id = R.id.tv_num;
      CustomTextViewLight tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num;
      CustomTextViewLight tvSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null, so every @NonNull field is filled.
      return new OrangeReachargeCreditFragmentBinding((ScrollView) rootView, btnSubmit,
          etBillingAccount, layout, spinnerTopup, tvNum, tvSubtitleNum);
    }
    // getResourceName turns the id left by the failed step into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

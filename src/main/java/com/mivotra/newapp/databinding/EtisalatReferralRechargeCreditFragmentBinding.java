/*
 * Binds the etisalat_referral_recharge_credit_fragment layout: a ScrollView root, a submit button,
 * an EditText, a LinearLayout, a Spinner and two text views. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves six ids in order, stores the root itself as
 * layout, and throws a NullPointerException naming the first id it cannot find.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class EtisalatReferralRechargeCreditFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  /**
   * Same object as rootView; bind takes it from the root instead of from a lookup.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout lnSpinnerAvailableNumbers;

  @NonNull
  public final Spinner spinnerAvailableNumbers;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  /**
   * Stores its arguments as given; only bind calls it, after every lookup has succeeded.
   */
  private EtisalatReferralRechargeCreditFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull ScrollView layout, @NonNull LinearLayout lnSpinnerAvailableNumbers,
      @NonNull Spinner spinnerAvailableNumbers, @NonNull CustomTextViewLight tvNum,
      @NonNull CustomTextViewLight tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.layout = layout;
    this.lnSpinnerAvailableNumbers = lnSpinnerAvailableNumbers;
    this.spinnerAvailableNumbers = spinnerAvailableNumbers;
    this.tvNum = tvNum;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EtisalatReferralRechargeCreditFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtisalatReferralRechargeCreditFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while attach stays false; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.etisalat_referral_recharge_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtisalatReferralRechargeCreditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id still holding that view's id, so only a full run reaches
    // the return; a missing tv_num, for instance, leaves id at R.id.tv_num.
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

      // Cast after the first two lookups; a root of another class throws ClassCastException, and
      // the remaining ids are never checked.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.ln_spinner_available_numbers;
      LinearLayout lnSpinnerAvailableNumbers = ViewBindings.findChildViewById(rootView, id);
      if (lnSpinnerAvailableNumbers == null) {
        break missingId;
      }

      id = R.id.spinner_available_numbers;
      Spinner spinnerAvailableNumbers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAvailableNumbers == null) {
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

      return new EtisalatReferralRechargeCreditFragmentBinding((ScrollView) rootView, btnSubmit,
          etBillingAccount, layout, lnSpinnerAvailableNumbers, spinnerAvailableNumbers, tvNum,
          tvSubtitleNum);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

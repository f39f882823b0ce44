/*
 * Ties its layout to a submit button, amount and account edit fields, a spinner and two light text
 * views. inflate creates the tree and passes its root to bind. bind searches six ids in order and
 * throws a NullPointerException naming the first one it cannot find, so the private constructor
 * receives only non-null views. The root must be a ScrollView for the casts in bind to succeed.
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

/**
 * Binding for R.layout.fragment_mivotra_cashout_initiate. rootView and layout reference the same
 * ScrollView, and spinnerSub_topup is exposed as spinnerSubTopup.
 */
public final class FragmentMivotraCashoutInitiateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spinnerSubTopup;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  private FragmentMivotraCashoutInitiateBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
      @NonNull EditText etBillingAccount, @NonNull ScrollView layout,
      @NonNull Spinner spinnerSubTopup, @NonNull CustomTextViewLight tvNum,
      @NonNull CustomTextViewLight tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBillingAccount = etBillingAccount;
    this.layout = layout;
    this.spinnerSubTopup = spinnerSubTopup;
    this.tvNum = tvNum;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment, so the root carries no
   * layout parameters from a container.
   */
  @NonNull
  public static FragmentMivotraCashoutInitiateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied here with addView rather than by the inflater; it requires parent to
   * be non-null.
   */
  @NonNull
  public static FragmentMivotraCashoutInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mivotra_cashout_initiate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMivotraCashoutInitiateBinding bind(@NonNull View rootView) {
    // Records the id being searched, so a break leaves it on the absent view; for example, with
    // btn_submit and et_amount present but et_billing_account missing, the exception names
    // et_billing_account.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

      // Cast from the root, with no lookup or null check; a non-ScrollView root throws
      // ClassCastException here after three children have already been found.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.spinnerSub_topup;
      Spinner spinnerSubTopup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubTopup == null) {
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

      return new FragmentMivotraCashoutInitiateBinding((ScrollView) rootView, btnSubmit, etAmount,
          etBillingAccount, layout, spinnerSubTopup, tvNum, tvSubtitleNum);
    }
    // Reached only by a break; getResourceName yields the package:id/name text appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

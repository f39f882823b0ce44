/*
 * Gives typed access to the fragment_international_operation layout: a submit button, two text
 * fields, a spinner and two light text views under a ScrollView root. inflate builds the view tree
 * and always finishes in bind, while callers that already hold the root can call bind directly.
 * bind checks six ids in a fixed order and builds the binding only when all six are found. The
 * first missing one aborts with a NullPointerException naming it. The layout field refers to the
 * same ScrollView as the root.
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

public final class FragmentInternationalOperationBinding implements ViewBinding {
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

  /**
   * Spinner found under the id spinnerSub_topup; the field name drops the underscore.
   */
  @NonNull
  public final Spinner spinnerSubTopup;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  private FragmentInternationalOperationBinding(@NonNull ScrollView rootView,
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

  @NonNull
  public static FragmentInternationalOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternationalOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; parent only supplies layout parameters. Adding it happens in
    // the next step, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_international_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout without one of the required ids fails at
    // inflate time rather than on later use.
    return bind(root);
  }

  @NonNull
  public static FragmentInternationalOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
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

      // The root stands in for layout without a lookup, so bind requires a ScrollView; any other
      // root type throws ClassCastException here, after the first three lookups have passed.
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

      return new FragmentInternationalOperationBinding((ScrollView) rootView, btnSubmit, etAmount,
          etBillingAccount, layout, spinnerSubTopup, tvNum, tvSubtitleNum);
    }
    // Lookups run in this order: btn_submit, et_amount, et_billing_account, spinnerSub_topup,
    // tv_num, tv_subtitle_num. If, say, the first three succeed and spinnerSub_topup fails, id
    // holds R.id.spinnerSub_topup and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

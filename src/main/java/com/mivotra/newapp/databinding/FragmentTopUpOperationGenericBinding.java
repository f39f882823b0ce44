/*
 * Holds typed references to the views of the fragment_top_up_operation_generic layout, whose root
 * is a ScrollView. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by ID and hands them all to the private constructor, and it can also be
 * called directly on a tree inflated elsewhere. Beyond those final references the object keeps no
 * state, so it stays usable for as long as the view tree it was built from. If any required child
 * is absent, no binding is returned and bind throws instead.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentTopUpOperationGenericBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot, which meets the ViewBinding interface with the
   * ScrollView type rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobile;

  /**
   * Refers to the same ScrollView object as rootView. bind fills it by casting the root, not by an
   * ID lookup, so it is never the view reported as missing.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout linearSubBaqah;

  @NonNull
  public final LinearLayout llEtAmountWrapper;

  @NonNull
  public final LinearLayout llSpListOfTopUp;

  @NonNull
  public final LinearLayout llSpinnerSubTopup;

  @NonNull
  public final RelativeLayout rlSubspinnerTopup;

  @NonNull
  public final Spinner spinnerSubTopup;

  @NonNull
  public final Spinner spinnerTopup;

  @NonNull
  public final Spinner spinnerTopupSubBaqah;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null and the
   * fields need no further checks.
   */
  private FragmentTopUpOperationGenericBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount, @NonNull EditText etMobile,
      @NonNull ScrollView layout, @NonNull LinearLayout linearSubBaqah,
      @NonNull LinearLayout llEtAmountWrapper, @NonNull LinearLayout llSpListOfTopUp,
      @NonNull LinearLayout llSpinnerSubTopup, @NonNull RelativeLayout rlSubspinnerTopup,
      @NonNull Spinner spinnerSubTopup, @NonNull Spinner spinnerTopup,
      @NonNull Spinner spinnerTopupSubBaqah, @NonNull CustomTextViewLight tvNum,
      @NonNull CustomTextViewLight tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etMobile = etMobile;
    this.layout = layout;
    this.linearSubBaqah = linearSubBaqah;
    this.llEtAmountWrapper = llEtAmountWrapper;
    this.llSpListOfTopUp = llSpListOfTopUp;
    this.llSpinnerSubTopup = llSpinnerSubTopup;
    this.rlSubspinnerTopup = rlSubspinnerTopup;
    this.spinnerSubTopup = spinnerSubTopup;
    this.spinnerTopup = spinnerTopup;
    this.spinnerTopupSubBaqah = spinnerTopupSubBaqah;
    this.tvNum = tvNum;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTopUpOperationGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpOperationGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters. Attaching is then done by hand, which means attachToParent true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_top_up_operation_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpOperationGenericBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed. For
    // example, with btn_submit and et_amount found but et_mobile absent, id is R.id.et_mobile, the
    // ten lookups after it never run, and the message below names et_mobile.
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

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      // No lookup happens here, and id still holds R.id.et_mobile. A root that is not a ScrollView
      // makes this cast throw ClassCastException instead of the missing-view error.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.linear_sub_baqah;
      LinearLayout linearSubBaqah = ViewBindings.findChildViewById(rootView, id);
      if (linearSubBaqah == null) {
        break missingId;
      }

      id = R.id.ll_et_amount_wrapper;
      LinearLayout llEtAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llEtAmountWrapper == null) {
        break missingId;
      }

      id = R.id.ll_sp_list_of_topUp;
      LinearLayout llSpListOfTopUp = ViewBindings.findChildViewById(rootView, id);
      if (llSpListOfTopUp == null) {
        break missingId;
      }

      id = R.id.ll_spinnerSub_topup;
      LinearLayout llSpinnerSubTopup = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerSubTopup == null) {
        break missingId;
      }

      id = R.id.rl_Subspinner_topup;
      RelativeLayout rlSubspinnerTopup = ViewBindings.findChildViewById(rootView, id);
      if (rlSubspinnerTopup == null) {
        break missingId;
      }

      id = R.id.spinnerSub_topup;
      Spinner spinnerSubTopup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubTopup == null) {
        break missingId;
      }

      id = R.id.spinner_topup;
      Spinner spinnerTopup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopup == null) {
        break missingId;
      }

      id = R.id.spinner_topup_sub_baqah;
      Spinner spinnerTopupSubBaqah = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTopupSubBaqah == null) {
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

      // Reached only when all thirteen lookups returned non-null. rootView and layout receive the
      // same cast object.
      return new FragmentTopUpOperationGenericBinding((ScrollView) rootView, btnSubmit, etAmount,
          etMobile, layout, linearSubBaqah, llEtAmountWrapper, llSpListOfTopUp, llSpinnerSubTopup,
          rlSubspinnerTopup, spinnerSubTopup, spinnerTopup, spinnerTopupSubBaqah, tvNum,
          tvSubtitleNum);
    }
    // Turns the numeric ID left in id into its full resource name, so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the fragment_engineering_syndicate_subscription_payment layout onto final fields: a submit
 * button, two EditTexts, a LinearLayout named fayoumDropDown, a Spinner, a RelativeLayout, two
 * light text views, and the ScrollView root, held both privately and as layout. The two inflate
 * overloads funnel into bind. bind resolves the eight child ids one by one and only then calls the
 * private constructor, so either every field is set or a NullPointerException reports the first
 * missing id.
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

public final class FragmentEngineeringSyndicateSubscriptionPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * Bound from R.id.fayoumDropDown; the layout's id must keep that exact spelling for the lookup
   * in bind to compile.
   */
  @NonNull
  public final LinearLayout fayoumDropDown;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spSearchTypes;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final CustomTextViewLight tvBillingAccount;

  @NonNull
  public final CustomTextViewLight tvMobileNumber;

  private FragmentEngineeringSyndicateSubscriptionPaymentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull EditText etMobileNumber, @NonNull LinearLayout fayoumDropDown,
      @NonNull ScrollView layout, @NonNull Spinner spSearchTypes,
      @NonNull RelativeLayout spinnerLayout, @NonNull CustomTextViewLight tvBillingAccount,
      @NonNull CustomTextViewLight tvMobileNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.etMobileNumber = etMobileNumber;
    this.fayoumDropDown = fayoumDropDown;
    this.layout = layout;
    this.spSearchTypes = spSearchTypes;
    this.spinnerLayout = spinnerLayout;
    this.tvBillingAccount = tvBillingAccount;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineeringSyndicateSubscriptionPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container from which to build
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineeringSyndicateSubscriptionPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create layout params; the false argument keeps the return
    // value the layout's ScrollView, which bind requires.
    View root = inflater.inflate(R.layout.fragment_engineering_syndicate_subscription_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineeringSyndicateSubscriptionPaymentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so a failed lookup leaves its own id for the message
    // after the block. A pass with no misses returns from inside the block and never reaches that
    // message.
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

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.fayoumDropDown;
      LinearLayout fayoumDropDown = ViewBindings.findChildViewById(rootView, id);
      if (fayoumDropDown == null) {
        break missingId;
      }

      // No lookup is needed for layout: it is the root cast to ScrollView, the same object
      // getRoot() returns.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.sp_search_types;
      Spinner spSearchTypes = ViewBindings.findChildViewById(rootView, id);
      if (spSearchTypes == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.tv_billing_account;
      CustomTextViewLight tvBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAccount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      CustomTextViewLight tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      return new FragmentEngineeringSyndicateSubscriptionPaymentBinding((ScrollView) rootView,
          btnSubmit, etBillingAccount, etMobileNumber, fayoumDropDown, layout, spSearchTypes,
          spinnerLayout, tvBillingAccount, tvMobileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, not a
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the prepaid form's layout to typed fields so callers can reach its views without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id, stops at the first one that is absent and throws an exception naming it;
 * otherwise it hands every view to the private constructor. An instance holds only these
 * references, all fixed when it is built.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

/**
 * A wrapper for a view hierarchy in an associated XML layout file.
 *
 * This is <b>generated code</b>. Do not modify by hand.
 *
 * <p>References to the IDs of views in the layout are stored as public final fields.
 * Supports direct access to these views from other classes.
 */
@SuppressWarnings("unused")
public final class FragmentTamkeenPrepaidBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final EditText etCustomerNumber;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child, so this field and getRoot return the same view.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  private FragmentTamkeenPrepaidBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
      @NonNull EditText etBillingAccount, @NonNull EditText etCustomerNumber,
      @NonNull ScrollView layout, @NonNull CustomTextViewLight nationalNumber,
      @NonNull CustomTextViewLight nationalNumberHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBillingAccount = etBillingAccount;
    this.etCustomerNumber = etCustomerNumber;
    this.layout = layout;
    this.nationalNumber = nationalNumber;
    this.nationalNumberHint = nationalNumberHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTamkeenPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTamkeenPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attaching, so it returns the layout's own root rather
    // than the parent, which is what bind needs; the parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_tamkeen_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTamkeenPrepaidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, and id still
    // holds the id that failed, so the message names the first missing view in this lookup order.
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

      id = R.id.et_customer_number;
      EditText etCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerNumber == null) {
        break missingId;
      }

      // No lookup or null check is needed here; the cast throws ClassCastException if the layout's
      // root is not a ScrollView.
      ScrollView layout = (ScrollView) rootView;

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

      return new FragmentTamkeenPrepaidBinding((ScrollView) rootView, btnSubmit, etAmount,
          etBillingAccount, etCustomerNumber, layout, nationalNumber, nationalNumberHint);
    }
    // The numeric id is turned into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

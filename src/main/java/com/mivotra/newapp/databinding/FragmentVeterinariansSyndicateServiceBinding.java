/*
 * Collects typed references to the views of the fragment_veterinarians_syndicate_service layout,
 * whose root is a ScrollView. The two inflate overloads build that tree and pass it to bind, which
 * can also be used on a tree inflated elsewhere. bind finds fourteen child views by id in a fixed
 * order, takes the root itself as layout, and constructs the binding only when every lookup
 * succeeded. Final fields keep the same view objects for the life of the binding.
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

public final class FragmentVeterinariansSyndicateServiceBinding implements ViewBinding {
  /**
   * Top-level ScrollView; getRoot returns it and layout holds the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etReferenceNumber;

  @NonNull
  public final LinearLayout fayoumDropDown;

  /**
   * A separate spinner from spSearchTypes, held in its own container, invoicesSpinnerLayout, which
   * is distinct from spinnerLayout.
   */
  @NonNull
  public final Spinner invoicesSpinner;

  @NonNull
  public final RelativeLayout invoicesSpinnerLayout;

  /**
   * Set from the root rather than by id, so it never triggers the missing-view error.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spSearchTypes;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final CustomTextViewLight tvAmount;

  @NonNull
  public final CustomTextViewLight tvBillingAccount;

  @NonNull
  public final CustomTextViewLight tvInvoicePackage;

  @NonNull
  public final CustomTextViewLight tvInvoicePackageChoose;

  @NonNull
  public final CustomTextViewLight tvMobileNumber;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private FragmentVeterinariansSyndicateServiceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
      @NonNull EditText etMobileNumber, @NonNull EditText etReferenceNumber,
      @NonNull LinearLayout fayoumDropDown, @NonNull Spinner invoicesSpinner,
      @NonNull RelativeLayout invoicesSpinnerLayout, @NonNull ScrollView layout,
      @NonNull Spinner spSearchTypes, @NonNull RelativeLayout spinnerLayout,
      @NonNull CustomTextViewLight tvAmount, @NonNull CustomTextViewLight tvBillingAccount,
      @NonNull CustomTextViewLight tvInvoicePackage,
      @NonNull CustomTextViewLight tvInvoicePackageChoose,
      @NonNull CustomTextViewLight tvMobileNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etReferenceNumber = etReferenceNumber;
    this.fayoumDropDown = fayoumDropDown;
    this.invoicesSpinner = invoicesSpinner;
    this.invoicesSpinnerLayout = invoicesSpinnerLayout;
    this.layout = layout;
    this.spSearchTypes = spSearchTypes;
    this.spinnerLayout = spinnerLayout;
    this.tvAmount = tvAmount;
    this.tvBillingAccount = tvBillingAccount;
    this.tvInvoicePackage = tvInvoicePackage;
    this.tvInvoicePackageChoose = tvInvoicePackageChoose;
    this.tvMobileNumber = tvMobileNumber;
  }

  /**
   * Returns the concrete ScrollView type, so callers can use scrolling methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVeterinariansSyndicateServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeterinariansSyndicateServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching happens
    // below when attachToParent is true, and then a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_veterinarians_syndicate_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVeterinariansSyndicateServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow this fixed order and stop at the first null; with both et_reference_number
      // and tv_amount missing, only et_reference_number is reported.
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

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_reference_number;
      EditText etReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNumber == null) {
        break missingId;
      }

      // The id keeps the layout's own spelling, fayoumDropDown, unlike the underscored ids around
      // it.
      id = R.id.fayoumDropDown;
      LinearLayout fayoumDropDown = ViewBindings.findChildViewById(rootView, id);
      if (fayoumDropDown == null) {
        break missingId;
      }

      id = R.id.invoices_spinner;
      Spinner invoicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (invoicesSpinner == null) {
        break missingId;
      }

      id = R.id.invoices_spinner_layout;
      RelativeLayout invoicesSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicesSpinnerLayout == null) {
        break missingId;
      }

      // The cast sits after seven lookups: if the root is not a ScrollView but btn_submit is
      // missing, the missing-view error is thrown first; only when those seven are found does a
      // wrong root type surface as ClassCastException.
      ScrollView layout = (ScrollView) rootView;

      // Lookups resume after the cast, so spinners and text views below are only searched once the
      // root is known to be a ScrollView.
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

      id = R.id.tv_amount;
      CustomTextViewLight tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_billing_account;
      CustomTextViewLight tvBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAccount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_package;
      CustomTextViewLight tvInvoicePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePackage == null) {
        break missingId;
      }

      id = R.id.tv_invoice_package_choose;
      CustomTextViewLight tvInvoicePackageChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePackageChoose == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      CustomTextViewLight tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again for the private
      // field, so getRoot and layout return one view.
      return new FragmentVeterinariansSyndicateServiceBinding((ScrollView) rootView, btnSubmit,
          etAmount, etMobileNumber, etReferenceNumber, fayoumDropDown, invoicesSpinner,
          invoicesSpinnerLayout, layout, spSearchTypes, spinnerLayout, tvAmount, tvBillingAccount,
          tvInvoicePackage, tvInvoicePackageChoose, tvMobileNumber);
    }
    // Turns the id left by the break into its package:type/entry name, such as one ending in
    // :id/tv_billing_account.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the first missing view, which tells the maintainer
    // which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the billing-account input form in fragment_single_input, whose root must
 * be a ScrollView: a submit button, an account EditText, two spinners with their RelativeLayout
 * wrappers, three light text views and a LinearLayout. An inflate overload builds the view tree
 * and hands it to bind, or callers pass an inflated tree to bind directly. bind resolves each
 * child id in turn and stops at the first missing one, reporting it by resource name in a
 * NullPointerException. The root is exposed twice, through getRoot and through the layout field.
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

public final class FragmentSingleInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final LinearLayout fayoumDropDown;

  @NonNull
  public final Spinner invoicesSpinner;

  @NonNull
  public final RelativeLayout invoicesSpinnerLayout;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup, so it can
   * never be missing.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spSearchTypes;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final CustomTextViewLight tvBillingAccount;

  @NonNull
  public final CustomTextViewLight tvInvoicePackage;

  @NonNull
  public final CustomTextViewLight tvInvoicePackageChoose;

  /**
   * Private so that instances exist only after bind has found every view; the fields are final and
   * never reassigned.
   */
  private FragmentSingleInputBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull LinearLayout fayoumDropDown, @NonNull Spinner invoicesSpinner,
      @NonNull RelativeLayout invoicesSpinnerLayout, @NonNull ScrollView layout,
      @NonNull Spinner spSearchTypes, @NonNull RelativeLayout spinnerLayout,
      @NonNull CustomTextViewLight tvBillingAccount, @NonNull CustomTextViewLight tvInvoicePackage,
      @NonNull CustomTextViewLight tvInvoicePackageChoose) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.fayoumDropDown = fayoumDropDown;
    this.invoicesSpinner = invoicesSpinner;
    this.invoicesSpinnerLayout = invoicesSpinnerLayout;
    this.layout = layout;
    this.spSearchTypes = spSearchTypes;
    this.spinnerLayout = spinnerLayout;
    this.tvBillingAccount = tvBillingAccount;
    this.tvInvoicePackage = tvInvoicePackage;
    this.tvInvoicePackageChoose = tvInvoicePackageChoose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here and the view is added afterward, so bind receives the
    // layout's root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_single_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order; for example, if both spinners were absent, id would still hold
    // R.id.invoices_spinner at the break, so only that one is named.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      // The result type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException instead of reaching the null check.
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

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

      // This cast throws ClassCastException if the layout root is not a ScrollView, before the
      // remaining ids are checked.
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

      return new FragmentSingleInputBinding((ScrollView) rootView, btnSubmit, etBillingAccount,
          fayoumDropDown, invoicesSpinner, invoicesSpinnerLayout, layout, spSearchTypes,
          spinnerLayout, tvBillingAccount, tvInvoicePackage, tvInvoicePackageChoose);
    }
    // getResourceName yields a name such as <package>:id/tv_billing_account, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

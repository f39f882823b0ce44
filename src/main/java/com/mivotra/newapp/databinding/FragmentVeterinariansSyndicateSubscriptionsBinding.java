/*
 * Wraps the view tree of one ScrollView-rooted layout and exposes each required child as a final
 * field, so callers avoid repeated lookups. The static inflate methods build the tree from the
 * layout resource and hand its root to bind. bind finds ten children by id in a fixed order, casts
 * the root into layout, and passes everything to the private constructor. An instance therefore
 * exists only when every child was found; otherwise bind throws before any object is built. The
 * fields are set once and never reassigned, so the binding just holds references into the tree it
 * was bound to.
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

public final class FragmentVeterinariansSyndicateSubscriptionsBinding implements ViewBinding {
  /**
   * The root of the inflated or bound tree, returned by getRoot; it is the same object as the
   * public layout field.
   */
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
   * Not looked up by id: bind casts the root itself into this field, so it and rootView refer to
   * one ScrollView.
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
   * Private, so bind is the only way to get an instance, and bind only calls this after every
   * lookup returned a view.
   */
  private FragmentVeterinariansSyndicateSubscriptionsBinding(@NonNull ScrollView rootView,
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

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentVeterinariansSyndicateSubscriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static FragmentVeterinariansSyndicateSubscriptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting it use parent for the
    // root's layout params. The return value is then the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_veterinarians_syndicate_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a ScrollView, or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static FragmentVeterinariansSyndicateSubscriptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the failing resource. Reaching the end of the block means success and returns.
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

      // No id is assigned here, so a root of another type fails with ClassCastException rather
      // than the missing-view error, after the first five lookups have succeeded.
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

      // Reached only when all ten lookups returned non-null views, which is what lets every
      // constructor parameter be NonNull.
      return new FragmentVeterinariansSyndicateSubscriptionsBinding((ScrollView) rootView, btnSubmit,
          etBillingAccount, fayoumDropDown, invoicesSpinner, invoicesSpinnerLayout, layout,
          spSearchTypes, spinnerLayout, tvBillingAccount, tvInvoicePackage, tvInvoicePackageChoose);
    }
    // Reached only via a break, with id set to the first id whose lookup returned null. For
    // example, if tv_billing_account and tv_invoice_package are both absent, id still equals
    // R.id.tv_billing_account because the later lookup never ran. getResourceName turns the number
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not contain the views this binding expects; nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

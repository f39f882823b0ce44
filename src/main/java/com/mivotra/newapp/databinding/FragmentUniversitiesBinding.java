/*
 * Binds the fragment_universities layout, rooted in a ScrollView, to a submit button, an EditText,
 * a CustomTextViewLight label, a Spinner and a RelativeLayout. inflate builds the tree and passes
 * it to bind, which finds five children by ID and takes the root itself as the layout field. It
 * builds the binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentUniversitiesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etInput;

  /**
   * Same ScrollView as rootView, obtained by a cast in bind rather than by searching for an ID.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight lblBillingAccount;

  @NonNull
  public final Spinner spSearchTypes;

  /**
   * A RelativeLayout child found by its own ID. bind checks it after sp_search_types, so a missing
   * spinner is reported first.
   */
  @NonNull
  public final RelativeLayout spinnerLayout;

  private FragmentUniversitiesBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etInput, @NonNull ScrollView layout,
      @NonNull CustomTextViewLight lblBillingAccount, @NonNull Spinner spSearchTypes,
      @NonNull RelativeLayout spinnerLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.layout = layout;
    this.lblBillingAccount = lblBillingAccount;
    this.spSearchTypes = spSearchTypes;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniversitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters, then attaches with
    // addView when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_universities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniversitiesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If btn_submit and et_input are found but lbl_billing_account is not, id is
    // R.id.lbl_billing_account and the last two lookups are skipped. By then the cast of the root
    // has already run.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      ScrollView layout = (ScrollView) rootView;

      id = R.id.lbl_billing_account;
      CustomTextViewLight lblBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblBillingAccount == null) {
        break missingId;
      }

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

      // Reached only after all five lookups return non-null. The root is passed both as rootView
      // and as layout.
      return new FragmentUniversitiesBinding((ScrollView) rootView, btnSubmit, etInput, layout,
          lblBillingAccount, spSearchTypes, spinnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

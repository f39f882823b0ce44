/*
 * Binds the bank contracting insurance form: four EditText fields and a submit button inside a
 * ScrollView root. The inflate overloads build the tree and hand it to bind. bind looks up the
 * button first and then the four fields, and constructs the binding only when all five exist.
 * Otherwise it throws with the name of the first missing id.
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
import com.mivotra.newapp.R;

public final class FragmentBankContractingInsuranceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmitInBankContractingInsurance;

  @NonNull
  public final EditText edFileNumber;

  @NonNull
  public final EditText edOfficeCode;

  @NonNull
  public final EditText edRegionCode;

  @NonNull
  public final EditText edYear;

  /**
   * This is the root view itself under a second name, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView layout;

  /**
   * Reached only from bind after all five lookups succeed, so none of the final fields can be
   * null.
   */
  private FragmentBankContractingInsuranceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmitInBankContractingInsurance,
      @NonNull EditText edFileNumber, @NonNull EditText edOfficeCode,
      @NonNull EditText edRegionCode, @NonNull EditText edYear, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmitInBankContractingInsurance = btnSubmitInBankContractingInsurance;
    this.edFileNumber = edFileNumber;
    this.edOfficeCode = edOfficeCode;
    this.edRegionCode = edRegionCode;
    this.edYear = edYear;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankContractingInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankContractingInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching can be controlled separately. A null parent
    // together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_bank_contracting_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankContractingInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id already set. For example, if
    // ed_office_code is absent, ed_file_number has already been found, and the message names
    // ed_office_code.
    missingId: {
      id = R.id.btn_submit_in_bank_contracting_insurance;
      CustomButtonBold btnSubmitInBankContractingInsurance =
          ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInBankContractingInsurance == null) {
        break missingId;
      }

      id = R.id.ed_file_number;
      EditText edFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edFileNumber == null) {
        break missingId;
      }

      id = R.id.ed_office_code;
      EditText edOfficeCode = ViewBindings.findChildViewById(rootView, id);
      if (edOfficeCode == null) {
        break missingId;
      }

      id = R.id.ed_region_code;
      EditText edRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (edRegionCode == null) {
        break missingId;
      }

      id = R.id.ed_year;
      EditText edYear = ViewBindings.findChildViewById(rootView, id);
      if (edYear == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because it is not its own descendant. A
      // non-ScrollView root throws ClassCastException here.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentBankContractingInsuranceBinding((ScrollView) rootView,
          btnSubmitInBankContractingInsurance, edFileNumber, edOfficeCode, edRegionCode, edYear,
          layout);
    }
    // getResourceName gives the package, type and entry, for example
    // com.mivotra.newapp:id/ed_year, and the message appends that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bank contracting insurance Mobiwire form, a ScrollView holding four EditText fields
 * and a submit button. It uses its own layout resource but looks up the same five view ids. The
 * inflate overloads create the tree and pass it to bind, which checks the views in a fixed order
 * and throws on the first one that is missing. The final fields are assigned once, in the private
 * constructor.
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

public final class FragmentBankContractingInsuranceMobiwireBinding implements ViewBinding {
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
   * The same object as rootView, kept as a public field so callers can reach the ScrollView by
   * this name.
   */
  @NonNull
  public final ScrollView layout;

  /**
   * bind is the only caller, and it passes the views in the order of these parameters once every
   * lookup has succeeded.
   */
  private FragmentBankContractingInsuranceMobiwireBinding(@NonNull ScrollView rootView,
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
  public static FragmentBankContractingInsuranceMobiwireBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankContractingInsuranceMobiwireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource differs from the other insurance form, but bind below expects the same
    // ids, so both layouts must define them.
    View root = inflater.inflate(R.layout.fragment_bank_contracting_insurance_mobiwire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankContractingInsuranceMobiwireBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the break jumps past the return to the error lines, with id still
    // holding the failed lookup's id.
    missingId: {
      id = R.id.btn_submit_in_bank_contracting_insurance;
      // The button is checked first. If it and a field are both missing, only the button's id
      // appears in the message.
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

      // The root is not a child of itself, so a cast is used here instead of a lookup. This throws
      // ClassCastException when the root is another type.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentBankContractingInsuranceMobiwireBinding((ScrollView) rootView,
          btnSubmitInBankContractingInsurance, edFileNumber, edOfficeCode, edRegionCode, edYear,
          layout);
    }
    // Converts the failing integer id into a readable resource name such as
    // com.mivotra.newapp:id/ed_region_code before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties its layout to typed fields: four light text views, a submit button, two edit fields, and
 * the ScrollView root, which is kept as layout too. inflate builds the tree and hands its root to
 * bind. bind searches seven ids in a fixed order and throws at the first missing one. Only after
 * all seven are found does it cast the root, so the cast is the last step before construction.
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

public final class FragmentMisrLifeOperationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the ids with underscores dropped and each later word upper-cased, so
   * PolicyNumber_txt becomes PolicyNumberTxt and Policy_Number_txt_valid becomes
   * PolicyNumberTxtValid; the ids' leading capital is kept.
   */
  @NonNull
  public final CustomTextViewLight PolicyNumberTxt;

  @NonNull
  public final CustomTextViewLight PolicyNumberTxtValid;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final CustomTextViewLight clientNumber;

  @NonNull
  public final CustomTextViewLight clientNumberHint;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final EditText etPolicyNumber;

  @NonNull
  public final ScrollView layout;

  private FragmentMisrLifeOperationsBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextViewLight PolicyNumberTxt,
      @NonNull CustomTextViewLight PolicyNumberTxtValid, @NonNull CustomButtonBold btnSubmit,
      @NonNull CustomTextViewLight clientNumber, @NonNull CustomTextViewLight clientNumberHint,
      @NonNull EditText etBillingAccount, @NonNull EditText etPolicyNumber,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.PolicyNumberTxt = PolicyNumberTxt;
    this.PolicyNumberTxtValid = PolicyNumberTxtValid;
    this.btnSubmit = btnSubmit;
    this.clientNumber = clientNumber;
    this.clientNumberHint = clientNumberHint;
    this.etBillingAccount = etBillingAccount;
    this.etPolicyNumber = etPolicyNumber;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMisrLifeOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; when attachToParent is true this method adds the root to
   * parent, so a null parent in that case makes addView throw.
   */
  @NonNull
  public static FragmentMisrLifeOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_misr_life_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMisrLifeOperationsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on a break, it names the missing view; if the first six are
    // found but et_Policy_Number is not, the message names et_Policy_Number.
    int id;
    missingId: {
      id = R.id.PolicyNumber_txt;
      CustomTextViewLight PolicyNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (PolicyNumberTxt == null) {
        break missingId;
      }

      id = R.id.Policy_Number_txt_valid;
      CustomTextViewLight PolicyNumberTxtValid = ViewBindings.findChildViewById(rootView, id);
      if (PolicyNumberTxtValid == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clientNumber;
      CustomTextViewLight clientNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientNumber == null) {
        break missingId;
      }

      id = R.id.clientNumberHint;
      CustomTextViewLight clientNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (clientNumberHint == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

      id = R.id.et_Policy_Number;
      EditText etPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNumber == null) {
        break missingId;
      }

      // The cast comes only after all seven lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception, and only once every child has
      // been found.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentMisrLifeOperationsBinding((ScrollView) rootView, PolicyNumberTxt,
          PolicyNumberTxtValid, btnSubmit, clientNumber, clientNumberHint, etBillingAccount,
          etPolicyNumber, layout);
    }
    // getResourceName gives the package:type/name form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

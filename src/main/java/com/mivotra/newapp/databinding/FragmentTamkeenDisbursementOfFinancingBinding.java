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
public final class FragmentTamkeenDisbursementOfFinancingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final CustomTextViewLight clientNumber;

  @NonNull
  public final CustomTextViewLight clientNumberHint;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final ScrollView layout;

  private FragmentTamkeenDisbursementOfFinancingBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull CustomTextViewLight clientNumber,
      @NonNull CustomTextViewLight clientNumberHint, @NonNull EditText etBillingAccount,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clientNumber = clientNumber;
    this.clientNumberHint = clientNumberHint;
    this.etBillingAccount = etBillingAccount;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTamkeenDisbursementOfFinancingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root element get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTamkeenDisbursementOfFinancingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than the parent, while
    // the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_tamkeen_disbursement_of_financing, parent, false);
    // Attaching with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTamkeenDisbursementOfFinancingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that view, giving the error below its
    // name.
    missingId: {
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

      // layout is the root view itself; the child lookup never checks the root, so it is cast, and
      // a root of another type throws ClassCastException.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentTamkeenDisbursementOfFinancingBinding((ScrollView) rootView, btnSubmit,
          clientNumber, clientNumberHint, etBillingAccount, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

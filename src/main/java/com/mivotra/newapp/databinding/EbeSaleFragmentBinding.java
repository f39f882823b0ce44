/*
 * Gives typed access to the ebe_sale_fragment layout: a ScrollView root with reverse and submit
 * buttons, a billing amount field and a billing account label. Inflation goes through bind, which
 * finds btn_reverse, btn_submit, et_billing_amount and tv_billing_account in that order and fails
 * on the first one that is absent. The caller gets the root from getRoot and uses the public
 * fields directly.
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

public final class EbeSaleFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnReverse;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAmount;

  @NonNull
  public final CustomTextViewLight tvBillingAccount;

  private EbeSaleFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnReverse, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etBillingAmount, @NonNull CustomTextViewLight tvBillingAccount) {
    this.rootView = rootView;
    this.btnReverse = btnReverse;
    this.btnSubmit = btnSubmit;
    this.etBillingAmount = etBillingAmount;
    this.tvBillingAccount = tvBillingAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EbeSaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbeSaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params; attaching is done separately
    // below so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ebe_sale_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbeSaleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check skips the constructor; for example, a missing et_billing_amount
    // leaves id at R.id.et_billing_amount, and the two buttons already found are discarded.
    missingId: {
      id = R.id.btn_reverse;
      CustomButtonBold btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_billing_amount;
      EditText etBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAmount == null) {
        break missingId;
      }

      id = R.id.tv_billing_account;
      CustomTextViewLight tvBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ScrollView.
      return new EbeSaleFragmentBinding((ScrollView) rootView, btnReverse, btnSubmit,
          etBillingAmount, tvBillingAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

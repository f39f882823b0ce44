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
public final class FragmentTamcenSettlementBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is
   * guaranteed non-null.
   */
  private FragmentTamcenSettlementBinding(@NonNull ScrollView rootView,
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
  public static FragmentTamcenSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTamcenSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the layout's own root instead of the
    // parent; the parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tamcen_settlement, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTamcenSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id last tried, so a break reports the first missing view in lookup
    // order.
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

      // The root is cast, not searched, because the child lookup skips the root itself; a
      // non-ScrollView root throws ClassCastException.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentTamcenSettlementBinding((ScrollView) rootView, btnSubmit, clientNumber,
          clientNumberHint, etBillingAccount, layout);
    }
    // The message reads like "Missing required view with ID: <package>:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

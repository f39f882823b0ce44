/*
 * Holds typed references to the views of the deposite_fragment layout, whose root is a ScrollView.
 * Callers get an instance from either inflate overload, which builds the view tree and passes it
 * to bind, or by calling bind on a tree that is already inflated. bind looks up the submit button,
 * four text fields and three LinearLayout wrappers by id in a fixed order. It throws on the first
 * one that is absent, so every public field of a returned instance refers to a real view.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class DepositeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCurrentReading;

  @NonNull
  public final EditText etMeterNo;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final LinearLayout lnAddReading;

  @NonNull
  public final LinearLayout lnAmount;

  @NonNull
  public final LinearLayout meterNoWrapper;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DepositeFragmentBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etAmount, @NonNull EditText etCurrentReading, @NonNull EditText etMeterNo,
      @NonNull EditText etTransactionId, @NonNull LinearLayout lnAddReading,
      @NonNull LinearLayout lnAmount, @NonNull LinearLayout meterNoWrapper) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etCurrentReading = etCurrentReading;
    this.etMeterNo = etMeterNo;
    this.etTransactionId = etTransactionId;
    this.lnAddReading = lnAddReading;
    this.lnAmount = lnAmount;
    this.meterNoWrapper = meterNoWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the layout root. Parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.deposite_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, leaving id set
    // to the view that was not found.
    missingId: {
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

      id = R.id.et_current_reading;
      EditText etCurrentReading = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentReading == null) {
        break missingId;
      }

      id = R.id.et_meter_no;
      EditText etMeterNo = ViewBindings.findChildViewById(rootView, id);
      if (etMeterNo == null) {
        break missingId;
      }

      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      id = R.id.ln_Add_Reading;
      LinearLayout lnAddReading = ViewBindings.findChildViewById(rootView, id);
      if (lnAddReading == null) {
        break missingId;
      }

      id = R.id.ln_amount;
      LinearLayout lnAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnAmount == null) {
        break missingId;
      }

      id = R.id.meterNoWrapper;
      LinearLayout meterNoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (meterNoWrapper == null) {
        break missingId;
      }

      // rootView itself must be a ScrollView; any other root type throws ClassCastException, even
      // when every child was found.
      return new DepositeFragmentBinding((ScrollView) rootView, btnSubmit, etAmount,
          etCurrentReading, etMeterNo, etTransactionId, lnAddReading, lnAmount, meterNoWrapper);
    }
    // getResourceName gives the full resource name, so a missing meter field produces "Missing
    // required view with ID: <package>:id/et_meter_no" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the establishment_fragment layout: a ScrollView root, a submit button, four EditText
 * fields and three LinearLayouts, each found by id. The inflate overloads inflate the layout and
 * hand the root to bind, which alone builds instances through the private constructor. Lookups run
 * in a fixed order, and the first missing id ends bind with a NullPointerException naming it.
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

public final class EstablishmentFragmentBinding implements ViewBinding {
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

  /**
   * Not looked up by id: bind fills it with the root view itself, so layout and getRoot() return
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout lnAddReading;

  @NonNull
  public final LinearLayout lnAmount;

  @NonNull
  public final LinearLayout meterNoWrapper;

  private EstablishmentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
      @NonNull EditText etCurrentReading, @NonNull EditText etMeterNo,
      @NonNull EditText etTransactionId, @NonNull ScrollView layout,
      @NonNull LinearLayout lnAddReading, @NonNull LinearLayout lnAmount,
      @NonNull LinearLayout meterNoWrapper) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etCurrentReading = etCurrentReading;
    this.etMeterNo = etMeterNo;
    this.etTransactionId = etTransactionId;
    this.layout = layout;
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
  public static EstablishmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstablishmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets LayoutInflater build the root's layout params
    // from the parent; addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.establishment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstablishmentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of the block with id still naming that view,
    // skipping the return; for example, a missing et_meter_no leaves id at R.id.et_meter_no for
    // the message below.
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

      // The cast sits between lookups: if the root is not a ScrollView, bind throws
      // ClassCastException here even when later ids such as ln_Add_Reading are also missing, since
      // their lookups never run.
      ScrollView layout = (ScrollView) rootView;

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

      return new EstablishmentFragmentBinding((ScrollView) rootView, btnSubmit, etAmount,
          etCurrentReading, etMeterNo, etTransactionId, layout, lnAddReading, lnAmount,
          meterNoWrapper);
    }
    // getResourceName gives the full resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

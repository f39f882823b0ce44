/*
 * Gives typed access to the form views of the shahry_fragment layout: one submit button, four text
 * inputs and three LinearLayout containers, plus the ScrollView root. The inflate methods build
 * the layout and hand it to bind. bind looks up each required view by ID, stops at the first
 * absent one and reports it by resource name. The private constructor receives only views that
 * bind has found, so no field is ever null.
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

public final class ShahryFragmentBinding implements ViewBinding {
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
   * Not a looked-up child: bind sets it to the root itself, so layout and getRoot return the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout lnAddReading;

  @NonNull
  public final LinearLayout lnAmount;

  @NonNull
  public final LinearLayout meterNoWrapper;

  private ShahryFragmentBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etAmount, @NonNull EditText etCurrentReading, @NonNull EditText etMeterNo,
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
  public static ShahryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShahryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root rather than the parent. The
    // parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.shahry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShahryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path below, with id still set to the missing view's
    // ID.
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

      // This cast runs between lookups. A non-ScrollView root therefore throws a
      // ClassCastException here, even when ln_Add_Reading, ln_amount or meterNoWrapper is also
      // missing.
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

      return new ShahryFragmentBinding((ScrollView) rootView, btnSubmit, etAmount,
          etCurrentReading, etMeterNo, etTransactionId, layout, lnAddReading, lnAmount,
          meterNoWrapper);
    }
    // Converts the failed ID to its resource name, for example one ending in id/et_meter_no if
    // that input is absent, and throws it inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

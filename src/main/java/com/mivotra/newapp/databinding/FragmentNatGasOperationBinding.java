/*
 * Holds typed references to the views of the fragment_nat_gas_operation layout: a ScrollView root,
 * a submit button, four EditText inputs and three LinearLayout groups. inflate builds the view
 * tree and passes its root to bind, and bind can also be called on a tree that is already
 * inflated. bind resolves each view once, so callers read the fields afterwards without further
 * lookups. If any required view is absent, bind throws a NullPointerException naming the first id
 * it could not find.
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

public final class FragmentNatGasOperationBinding implements ViewBinding {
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
   * Not looked up by id: bind sets it to the root itself, so it is the same ScrollView object that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout lnAddReading;

  @NonNull
  public final LinearLayout lnAmount;

  @NonNull
  public final LinearLayout meterNoWrapper;

  private FragmentNatGasOperationBinding(@NonNull ScrollView rootView,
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
  public static FragmentNatGasOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNatGasOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. This way
    // bind receives the inflated root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_nat_gas_operation, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNatGasOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in the order below, and the first null result leaves the block with id still
    // holding that view's id. If several views are missing, only the first is reported: a layout
    // lacking both et_amount and et_meter_no reports et_amount.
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

      // This cast, like the one in the constructor call, throws ClassCastException if the tree
      // passed in is not rooted at a ScrollView.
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

      return new FragmentNatGasOperationBinding((ScrollView) rootView, btnSubmit, etAmount,
          etCurrentReading, etMeterNo, etTransactionId, layout, lnAddReading, lnAmount,
          meterNoWrapper);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

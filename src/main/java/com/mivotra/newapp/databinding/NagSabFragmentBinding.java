/*
 * Binds the nag_sab_fragment layout to typed fields: a ScrollView with amount, current-reading,
 * meter-number and transaction-id fields, their containers and a submit button. inflate creates
 * the tree and hands it to bind. bind checks eight children in a fixed order and builds the holder
 * only if all exist, and otherwise throws with the first missing id. The root is exposed twice, as
 * rootView through getRoot and as the public layout field.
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

public final class NagSabFragmentBinding implements ViewBinding {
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
   * Same object as rootView, because bind fills it with the root cast to ScrollView and not with a
   * child lookup.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout lnAddReading;

  @NonNull
  public final LinearLayout lnAmount;

  @NonNull
  public final LinearLayout meterNoWrapper;

  /**
   * Private, so each instance comes from bind with all ten references set.
   */
  private NagSabFragmentBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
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
  public static NagSabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NagSabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params.
    // Adding happens only when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.nag_sab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NagSabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id unchanged, so the error names that view. For example,
    // with btn_submit and et_amount present but et_current_reading absent, it reports
    // et_current_reading.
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

      // The cast happens midway through the lookups, so a root that is not a ScrollView throws
      // ClassCastException only when the first five children were found.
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

      return new NagSabFragmentBinding((ScrollView) rootView, btnSubmit, etAmount, etCurrentReading,
          etMeterNo, etTransactionId, layout, lnAddReading, lnAmount, meterNoWrapper);
    }
    // Reached only through a break, since the block returns before this line when every lookup
    // succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the fragment_upg_refund layout, so callers skip repeated
 * id lookups. The inflate overloads build the tree and pass it to bind, and bind also accepts a
 * tree inflated elsewhere. bind resolves the required children in one pass and constructs the
 * binding only once all are present, with a LinearLayout required as the root.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentUpgRefundBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is also exposed as layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final EditText referenceNumber;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final Spinner spinnerRefundReasons;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  private FragmentUpgRefundBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
      @NonNull LinearLayout layout, @NonNull EditText referenceNumber,
      @NonNull RelativeLayout spinnerLayout, @NonNull Spinner spinnerRefundReasons,
      @NonNull TextView tvNum, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.layout = layout;
    this.referenceNumber = referenceNumber;
    this.spinnerLayout = spinnerLayout;
    this.spinnerRefundReasons = spinnerRefundReasons;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
  }

  /**
   * Declared with the concrete LinearLayout type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches; attachToParent is carried out
    // by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upg_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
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

      // Taken from the root rather than looked up; if the root is not a LinearLayout the cast
      // fails only after btn_submit and et_amount were both found, otherwise a missing one of
      // those is reported first.
      LinearLayout layout = (LinearLayout) rootView;

      // Each lookup leaves the block on null, so once reference_number is missing, spinner_layout,
      // spinner_refund_reasons, tv_num and tv_num2 are never searched for.
      id = R.id.reference_number;
      EditText referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_refund_reasons;
      Spinner spinnerRefundReasons = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRefundReasons == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      // Both the root field and layout receive rootView, cast once more to LinearLayout.
      return new FragmentUpgRefundBinding((LinearLayout) rootView, btnSubmit, etAmount, layout,
          referenceNumber, spinnerLayout, spinnerRefundReasons, tvNum, tvNum2);
    }
    // The message carries the readable name of the first missing view, in package:id/entry form
    // such as one ending in :id/spinner_refund_reasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_btech_payment layout: a LinearLayout root with one OK button and one text view.
 * Inflating goes through bind, which requires both ids and throws naming the first one it cannot
 * find.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class DialogBtechPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView paymentData;

  private DialogBtechPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView paymentData) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.paymentData = paymentData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtechPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtechPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_btech_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtechPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // If btnOk is missing, paymentData is never looked up, and the error names btnOk.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.paymentData;
      TextView paymentData = ViewBindings.findChildViewById(rootView, id);
      if (paymentData == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a LinearLayout.
      return new DialogBtechPaymentBinding((LinearLayout) rootView, btnOk, paymentData);
    }
    // The resource name turns the int id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

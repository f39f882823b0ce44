/*
 * Wraps the dialog_btech_inquiry layout, a LinearLayout root holding a pay button, a cancel button
 * and a text view. Callers inflate through either overload, or pass an existing tree to bind. bind
 * checks all three ids in order and throws on the first missing one.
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

public final class DialogBtechInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView inquiryData;

  private DialogBtechInquiryBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull Button cancelBtn, @NonNull TextView inquiryData) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cancelBtn = cancelBtn;
    this.inquiryData = inquiryData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBtechInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root must be added to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBtechInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the inflater returns this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_btech_inquiry, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBtechInquiryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.inquiryData;
      TextView inquiryData = ViewBindings.findChildViewById(rootView, id);
      if (inquiryData == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new DialogBtechInquiryBinding((LinearLayout) rootView, btnPay, cancelBtn, inquiryData);
    }
    // Turns the failed id into its resource name, for example "<package>:id/inquiryData", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_otp layout: two buttons, an input field, a hint, a
 * content label and two headings under a ScrollView root. Both inflate overloads build the tree
 * and pass its root to bind, which looks up the seven ids in a fixed order. It builds the binding
 * only when every one of them is found.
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
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class DialogOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final CustomButtonBold btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final CustomTextViewLight lblHint;

  @NonNull
  public final CustomTextViewLight tvContent;

  @NonNull
  public final CustomTextViewBold tvHeader;

  @NonNull
  public final CustomTextViewBold tvTitle;

  private DialogOtpBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnCancel,
      @NonNull CustomButtonBold btnConfirm, @NonNull EditText etInput,
      @NonNull CustomTextViewLight lblHint, @NonNull CustomTextViewLight tvContent,
      @NonNull CustomTextViewBold tvHeader, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.lblHint = lblHint;
    this.tvContent = tvContent;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply the root's layout params while the
    // add is done by hand below; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still set to the failing id; for example, if et_input
    // is absent, btn_cancel and btn_confirm are found and then dropped, and the error names
    // et_input.
    missingId: {
      id = R.id.btn_cancel;
      CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      CustomButtonBold btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.lbl_hint;
      CustomTextViewLight lblHint = ViewBindings.findChildViewById(rootView, id);
      if (lblHint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextViewLight tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_header;
      CustomTextViewBold tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new DialogOtpBinding((ScrollView) rootView, btnCancel, btnConfirm, etInput, lblHint,
          tvContent, tvHeader, tvTitle);
    }
    // getResourceName returns the package:type/entry form of the id, and only the first missing id
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

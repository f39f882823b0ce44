/*
 * Gives typed access to the views of the dialog_anothervalue layout: cancel and confirm buttons,
 * an amount field and three text views, all under a ScrollView root. Both inflate overloads end in
 * bind. bind finds each view by id in declaration order and throws on the first one that is
 * absent, naming its resource. A returned instance therefore has all six fields set to views
 * inside this tree.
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

public final class DialogAnothervalueBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final CustomButtonBold btnConfirm;

  @NonNull
  public final CustomTextViewLight content;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final CustomTextViewLight tvTitleChangeAmount;

  @NonNull
  public final CustomTextViewBold tvTitleInquiry;

  /**
   * Private; bind is the only caller and has already checked every argument.
   */
  private DialogAnothervalueBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull CustomButtonBold btnConfirm,
      @NonNull CustomTextViewLight content, @NonNull EditText etAmount,
      @NonNull CustomTextViewLight tvTitleChangeAmount,
      @NonNull CustomTextViewBold tvTitleInquiry) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.etAmount = etAmount;
    this.tvTitleChangeAmount = tvTitleChangeAmount;
    this.tvTitleInquiry = tvTitleInquiry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnothervalueBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for placing getRoot() in a dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnothervalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself, then attaches by hand
    // below if asked.
    View root = inflater.inflate(R.layout.dialog_anothervalue, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnothervalueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Order matters only for the error: if both buttons are missing, the message names btn_cancel
    // because it is checked first.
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

      id = R.id.content;
      CustomTextViewLight content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_changeAmount;
      CustomTextViewLight tvTitleChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_title_inquiry;
      CustomTextViewBold tvTitleInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInquiry == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ScrollView.
      return new DialogAnothervalueBinding((ScrollView) rootView, btnCancel, btnConfirm, content,
          etAmount, tvTitleChangeAmount, tvTitleInquiry);
    }
    // For example, a layout lacking tv_title_inquiry ends the message with "id/tv_title_inquiry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

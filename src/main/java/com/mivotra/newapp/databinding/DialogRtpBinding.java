/*
 * Gives typed access to the dialog_rtp layout: a ScrollView root with cancel and confirm buttons,
 * an image and a message label. inflate builds the tree from R.layout.dialog_rtp, and bind checks
 * btn_cancel, btn_confirm, imageView and tv_message in that order. It returns a binding only when
 * all four are present.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class DialogRtpBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; every public field is a view found below
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final CustomButtonBold btnConfirm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextViewLight tvMessage;

  private DialogRtpBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnCancel,
      @NonNull CustomButtonBold btnConfirm, @NonNull ImageView imageView,
      @NonNull CustomTextViewLight tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imageView = imageView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rtp, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added after inflation
    // instead of by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked one by one; if both imageView and tv_message are missing, id is
    // R.id.imageView at the break and only that name appears in the error.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewLight tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of dialog_rtp is not a ScrollView.
      return new DialogRtpBinding((ScrollView) rootView, btnCancel, btnConfirm, imageView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

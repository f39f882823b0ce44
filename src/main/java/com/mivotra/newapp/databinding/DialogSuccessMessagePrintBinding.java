/*
 * Gives typed access to the dialog_success_message_print layout: a ScrollView root with cancel and
 * print buttons, an image and a message label. Its views match the success message binding plus
 * btn_print, and bind looks them up in the order btn_cancel, btn_print, imageView, tv_message.
 * Inflating goes through bind as well, so a layout missing any of the four fails at inflate time.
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

public final class DialogSuccessMessagePrintBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final CustomButtonBold btnPrint;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextViewLight tvMessage;

  /**
   * Takes views that are already found; only bind calls it, after checking that each one is
   * non-null.
   */
  private DialogSuccessMessagePrintBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull CustomButtonBold btnPrint,
      @NonNull ImageView imageView, @NonNull CustomTextViewLight tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrint = btnPrint;
    this.imageView = imageView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessMessagePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: a null parent and no attach, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessMessagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success_message_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessMessagePrintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left either by the return below or by a break, and after a break id names the
    // lookup that failed.
    missingId: {
      id = R.id.btn_cancel;
      CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_print;
      CustomButtonBold btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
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

      // Reached only when all four views are found; the root must be a ScrollView or the cast
      // throws ClassCastException.
      return new DialogSuccessMessagePrintBinding((ScrollView) rootView, btnCancel, btnPrint,
          imageView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

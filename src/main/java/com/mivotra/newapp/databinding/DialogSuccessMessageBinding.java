/*
 * Gives typed access to the dialog_success_message layout, a ScrollView root with one cancel
 * button, an image and a message label. The inflate overloads create the tree and pass it to bind.
 * bind resolves the three ids in order and throws a NullPointerException naming the first one that
 * is absent.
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

public final class DialogSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextViewLight tvMessage;

  /**
   * Private, so bind is the only route from a view tree to a binding and every field is set from a
   * successful lookup.
   */
  private DialogSuccessMessageBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull ImageView imageView,
      @NonNull CustomTextViewLight tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageView = imageView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; the add happens below, and
    // addView is reached only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, a layout without tv_message passes the first two lookups and breaks with id
    // equal to R.id.tv_message. The error then reads "Missing required view with ID: " followed by
    // that resource's full name.
    missingId: {
      id = R.id.btn_cancel;
      CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      return new DialogSuccessMessageBinding((ScrollView) rootView, btnCancel, imageView,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

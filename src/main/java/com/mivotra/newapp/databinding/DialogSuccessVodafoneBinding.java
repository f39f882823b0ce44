/*
 * Gives typed access to the views of a success dialog layout with a ScrollView root, one cancel
 * button, an image and a message label. The ids and lookup order are the same as in the success
 * message binding; only the inflated layout differs. inflate passes the new root to bind, which
 * returns a binding only when btn_cancel, imageView and tv_message are all found.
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

public final class DialogSuccessVodafoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextViewLight tvMessage;

  private DialogSuccessVodafoneBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull ImageView imageView,
      @NonNull CustomTextViewLight tvMessage) {
    // Each field is final and set once here, so the binding keeps pointing at the same views for
    // its whole lifetime.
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
  public static DialogSuccessVodafoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessVodafoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_success_vodafone, parent, false);
    // addView on a null parent would throw, so attachToParent true must come with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessVodafoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If btn_cancel is missing, the first lookup breaks at once and the other two ids are never
    // checked.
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

      return new DialogSuccessVodafoneBinding((ScrollView) rootView, btnCancel, imageView,
          tvMessage);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_notification layout: a ScrollView root with a cancel button, an icon, a
 * RecyclerView list and a divider view. Both inflate overloads finish in bind, which checks the
 * four ids in order and throws on the first that is missing. A returned instance has all four
 * fields set.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final ImageView ivNotifi;

  @NonNull
  public final RecyclerView rvMenuNotifi;

  /**
   * Typed as plain View, so any widget carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private DialogNotificationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnCancel, @NonNull ImageView ivNotifi,
      @NonNull RecyclerView rvMenuNotifi, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivNotifi = ivNotifi;
    this.rvMenuNotifi = rvMenuNotifi;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, comes back; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // The labeled block routes any failed lookup to the throw below, skipping the constructor.
    missingId: {
      id = R.id.btn_cancel;
      CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_notifi;
      ImageView ivNotifi = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifi == null) {
        break missingId;
      }

      id = R.id.rv_menuNotifi;
      // The RecyclerView is only located here; no adapter or layout manager is set in this method.
      RecyclerView rvMenuNotifi = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuNotifi == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; otherwise the cast throws ClassCastException.
      return new DialogNotificationBinding((ScrollView) rootView, btnCancel, ivNotifi, rvMenuNotifi,
          vLine);
    }
    // Names the missing view, for example "<package>:id/v_line", instead of reporting a bare int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

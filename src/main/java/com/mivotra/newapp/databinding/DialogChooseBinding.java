/*
 * Binds the dialog_choose layout, whose ConstraintLayout root holds two text views and a cancel
 * button. Both inflate overloads hand the new tree to bind. bind checks balance_transfer,
 * btn_cancel and reports in that order and throws NullPointerException on the first absent one, so
 * a returned instance has all three fields set.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTransfer;

  @NonNull
  public final CustomButtonBold btnCancel;

  @NonNull
  public final TextView reports;

  private DialogChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTransfer, @NonNull CustomButtonBold btnCancel,
      @NonNull TextView reports) {
    this.rootView = rootView;
    this.balanceTransfer = balanceTransfer;
    this.btnCancel = btnCancel;
    this.reports = reports;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root; parent is supplied only for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // When several views are missing, only the first in this order is reported; for example,
    // missing both balance_transfer and reports reports balance_transfer.
    missingId: {
      id = R.id.balance_transfer;
      TextView balanceTransfer = ViewBindings.findChildViewById(rootView, id);
      if (balanceTransfer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.reports;
      TextView reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new DialogChooseBinding((ConstraintLayout) rootView, balanceTransfer, btnCancel,
          reports);
    }
    // Builds a readable message such as "<package>:id/reports" from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

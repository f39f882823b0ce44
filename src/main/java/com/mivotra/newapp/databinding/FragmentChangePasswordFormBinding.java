/*
 * Gives the change-password form typed access to its current, new and confirm-new password fields
 * and its submit button, under a ConstraintLayout root. inflate creates the tree and passes the
 * root to bind, which resolves the four children by ID before calling the private constructor, so
 * no instance exists with a missing field. The root is available both through getRoot and as
 * rootLayout.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentChangePasswordFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  /**
   * Alias of rootView, set by casting the root in bind; changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentChangePasswordFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etConfirmNewPassword,
      @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is done by hand, so the
    // returned view is always the form's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_change_password_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordFormBinding bind(@NonNull View rootView) {
    int id;
    // When more than one view is missing, the exception names only the first in this sequence:
    // button, confirm, current, then new password.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_confirmNewPassword;
      EditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.et_currentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_newPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; the cast fails with ClassCastException for any
      // other root type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentChangePasswordFormBinding((ConstraintLayout) rootView, btnSubmit,
          etConfirmNewPassword, etCurrentPassword, etNewPassword, rootLayout);
    }
    // The numeric id left by the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

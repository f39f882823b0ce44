/*
 * Binds the etisalat_converting_fragment layout to typed fields: a ScrollView root, a submit
 * button, two EditText fields and four text views. Whichever inflate overload is used, the root
 * goes through bind. bind resolves the seven ids in order and either builds the binding or throws
 * a NullPointerException naming the first id not found.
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
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class EtisalatConvertingFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final EditText etMobilenumber;

  /**
   * Holds the root view itself rather than a child found by id, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  @NonNull
  public final CustomTextViewLight secondHint;

  @NonNull
  public final CustomTextViewLight tvSubtitleSecondHint;

  private EtisalatConvertingFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull EditText etMobilenumber, @NonNull ScrollView layout,
      @NonNull CustomTextViewLight nationalNumber,
      @NonNull CustomTextViewLight nationalNumberHint, @NonNull CustomTextViewLight secondHint,
      @NonNull CustomTextViewLight tvSubtitleSecondHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.etMobilenumber = etMobilenumber;
    this.layout = layout;
    this.nationalNumber = nationalNumber;
    this.nationalNumberHint = nationalNumberHint;
    this.secondHint = secondHint;
    this.tvSubtitleSecondHint = tvSubtitleSecondHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EtisalatConvertingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root carries no parent layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtisalatConvertingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent is used only for layout params, and attaching
    // happens in the next step, where a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.etisalat_converting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtisalatConvertingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id left on that view and skips the return; if et_mobilenumber
    // were the first missing id, the message would name it even if later ids are also missing.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_billing_account;
      EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBillingAccount == null) {
        break missingId;
      }

      id = R.id.et_mobilenumber;
      EditText etMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobilenumber == null) {
        break missingId;
      }

      // The root is cast once the three preceding lookups pass; a non-ScrollView root fails with
      // ClassCastException before nationalNumber is looked up.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.nationalNumber;
      CustomTextViewLight nationalNumber = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumber == null) {
        break missingId;
      }

      id = R.id.nationalNumberHint;
      CustomTextViewLight nationalNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumberHint == null) {
        break missingId;
      }

      id = R.id.second_hint;
      CustomTextViewLight secondHint = ViewBindings.findChildViewById(rootView, id);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_second_hint;
      CustomTextViewLight tvSubtitleSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSecondHint == null) {
        break missingId;
      }

      return new EtisalatConvertingFragmentBinding((ScrollView) rootView, btnSubmit,
          etBillingAccount, etMobilenumber, layout, nationalNumber, nationalNumberHint, secondHint,
          tvSubtitleSecondHint);
    }
    // Built only after a break has left id on the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

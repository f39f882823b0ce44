/*
 * Holds typed references to the syndicate_operation_fragment views: a submit button, two EditText
 * inputs and four CustomTextViewLight labels in a ScrollView root. Callers get an instance from
 * inflate, which builds the layout and defers to bind, or from bind directly on an existing view.
 * bind checks each ID in field order and throws at the first missing view, so a returned binding
 * has all fields set.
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

public final class SyndicateOperationFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etBillingAccount;

  @NonNull
  public final EditText etBillingMobilenumber;

  @NonNull
  public final CustomTextViewLight firstHint;

  /**
   * Alias of the root ScrollView, filled by casting rather than by an ID lookup.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight secondHint;

  @NonNull
  public final CustomTextViewLight tvSubtitleFirstHint;

  @NonNull
  public final CustomTextViewLight tvSubtitleSecondHint;

  private SyndicateOperationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etBillingAccount,
      @NonNull EditText etBillingMobilenumber, @NonNull CustomTextViewLight firstHint,
      @NonNull ScrollView layout, @NonNull CustomTextViewLight secondHint,
      @NonNull CustomTextViewLight tvSubtitleFirstHint,
      @NonNull CustomTextViewLight tvSubtitleSecondHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBillingAccount = etBillingAccount;
    this.etBillingMobilenumber = etBillingMobilenumber;
    this.firstHint = firstHint;
    this.layout = layout;
    this.secondHint = secondHint;
    this.tvSubtitleFirstHint = tvSubtitleFirstHint;
    this.tvSubtitleSecondHint = tvSubtitleSecondHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyndicateOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation. Either way, getRoot on
   * the returned binding gives the layout root, not the parent.
   */
  @NonNull
  public static SyndicateOperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.syndicate_operation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyndicateOperationFragmentBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.et_billing_mobilenumber;
      EditText etBillingMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (etBillingMobilenumber == null) {
        break missingId;
      }

      // The custom label type is checked only at assignment. If the view under this ID is of
      // another class, the result of findChildViewById fails here with a ClassCastException rather
      // than a null.
      id = R.id.first_hint;
      CustomTextViewLight firstHint = ViewBindings.findChildViewById(rootView, id);
      if (firstHint == null) {
        break missingId;
      }

      // Cast here, before the remaining three hint lookups, so a root of the wrong class fails
      // with a ClassCastException before any missing hint is reported.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.second_hint;
      CustomTextViewLight secondHint = ViewBindings.findChildViewById(rootView, id);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_first_hint;
      CustomTextViewLight tvSubtitleFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleFirstHint == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_second_hint;
      CustomTextViewLight tvSubtitleSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSecondHint == null) {
        break missingId;
      }

      return new SyndicateOperationFragmentBinding((ScrollView) rootView, btnSubmit,
          etBillingAccount, etBillingMobilenumber, firstHint, layout, secondHint,
          tvSubtitleFirstHint, tvSubtitleSecondHint);
    }
    // Puts the name of the ID that broke the block, for example one ending in id/second_hint, into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

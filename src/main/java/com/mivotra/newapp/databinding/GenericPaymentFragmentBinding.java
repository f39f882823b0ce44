/*
 * Holds typed references to the views of a ScrollView-rooted form: one text input, a spinner,
 * three linear layouts, three text views and a submit button. inflate builds the tree from its
 * layout resource and passes the root to bind. bind searches for nine children by id in a fixed
 * order, casting the root into layout between the second and third lookups. Finding all of them
 * yields a binding whose final fields never change; the first missing one instead ends in a
 * NullPointerException naming its resource. getRoot returns that same ScrollView, which the caller
 * must place into a hierarchy unless inflate attached it.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class GenericPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etFirstInput;

  /**
   * The root itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout linearFirstInput;

  /**
   * Only the container is bound for the second input; no EditText inside it is looked up here, so
   * callers reach its children through this layout.
   */
  @NonNull
  public final LinearLayout linearSecondInput;

  @NonNull
  public final LinearLayout linearSpinner;

  @NonNull
  public final Spinner spinnerBillsMain;

  @NonNull
  public final CustomTextViewLight tvFirstHint;

  @NonNull
  public final CustomTextViewLight tvSubtitleFirstHint;

  @NonNull
  public final CustomTextViewLight tvSubtitleSecondHint;

  private GenericPaymentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etFirstInput,
      @NonNull ScrollView layout, @NonNull LinearLayout linearFirstInput,
      @NonNull LinearLayout linearSecondInput, @NonNull LinearLayout linearSpinner,
      @NonNull Spinner spinnerBillsMain, @NonNull CustomTextViewLight tvFirstHint,
      @NonNull CustomTextViewLight tvSubtitleFirstHint,
      @NonNull CustomTextViewLight tvSubtitleSecondHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFirstInput = etFirstInput;
    this.layout = layout;
    this.linearFirstInput = linearFirstInput;
    this.linearSecondInput = linearSecondInput;
    this.linearSpinner = linearSpinner;
    this.spinnerBillsMain = spinnerBillsMain;
    this.tvFirstHint = tvFirstHint;
    this.tvSubtitleFirstHint = tvSubtitleFirstHint;
    this.tvSubtitleSecondHint = tvSubtitleSecondHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent.
    View root = inflater.inflate(R.layout.generic_payment_fragment, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed must be the root of this layout, or a ScrollView with the same ids below it,
   * for the lookups and casts to succeed.
   */
  @NonNull
  public static GenericPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_first_input;
      EditText etFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (etFirstInput == null) {
        break missingId;
      }

      // No id is assigned here; a non-ScrollView root fails with ClassCastException after
      // btn_submit and et_first_input have been found.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.linear_first_input;
      LinearLayout linearFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (linearFirstInput == null) {
        break missingId;
      }

      id = R.id.linear_second_input;
      LinearLayout linearSecondInput = ViewBindings.findChildViewById(rootView, id);
      if (linearSecondInput == null) {
        break missingId;
      }

      id = R.id.linear_spinner;
      LinearLayout linearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (linearSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_bills_main;
      Spinner spinnerBillsMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillsMain == null) {
        break missingId;
      }

      id = R.id.tv_first_hint;
      CustomTextViewLight tvFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHint == null) {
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

      // rootView goes in both as the root and, through layout, as the same cast object a second
      // time.
      return new GenericPaymentFragmentBinding((ScrollView) rootView, btnSubmit, etFirstInput,
          layout, linearFirstInput, linearSecondInput, linearSpinner, spinnerBillsMain,
          tvFirstHint, tvSubtitleFirstHint, tvSubtitleSecondHint);
    }
    // id still holds the failing lookup; for example, a missing linear_spinner leaves id at
    // R.id.linear_spinner, and spinner_bills_main and the hint views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

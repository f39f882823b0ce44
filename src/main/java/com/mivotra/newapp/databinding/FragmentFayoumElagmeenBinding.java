/*
 * Binds the fragment_fayoum_elagmeen layout, rooted at a ScrollView, to a submit button, one
 * EditText, three LinearLayouts, a Spinner and three light text views. Both inflate overloads end
 * in bind, which looks up the nine required children in field order and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final, so after construction they keep referring to the same views.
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

public final class FragmentFayoumElagmeenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etFirstInput;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout linearFirstInput;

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

  /**
   * Private constructor taking eleven references; bind passes the same ScrollView as both rootView
   * and layout.
   */
  private FragmentFayoumElagmeenBinding(@NonNull ScrollView rootView,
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
  public static FragmentFayoumElagmeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFayoumElagmeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated ScrollView rather than the parent, which bind casts;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_fayoum_elagmeen, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFayoumElagmeenBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // The block is left either by the return at its end or by a break at the first null lookup.
    // For example, with linear_spinner absent, the four lookups before it succeed and id stays
    // linear_spinner. spinner_bills_main and the three text views are then never searched.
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

      // The root is cast here without a lookup, so a root that is not a ScrollView fails with
      // ClassCastException before any later id is checked.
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

      return new FragmentFayoumElagmeenBinding((ScrollView) rootView, btnSubmit, etFirstInput,
          layout, linearFirstInput, linearSecondInput, linearSpinner, spinnerBillsMain,
          tvFirstHint, tvSubtitleFirstHint, tvSubtitleSecondHint);
    }
    // Reached only through a break; getResourceName turns id into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

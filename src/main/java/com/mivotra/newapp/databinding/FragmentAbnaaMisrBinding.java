/*
 * Binds the fragment_abnaa_misr layout: a ScrollView root, a submit button, an EditText and two
 * text views. The inflate overloads pass the inflated root to bind. bind resolves four ids in
 * order, reuses the root as layout, and throws a NullPointerException naming the first id it does
 * not find.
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

public final class FragmentAbnaaMisrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etTransactionId;

  /**
   * Always the same ScrollView as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  private FragmentAbnaaMisrBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etTransactionId,
      @NonNull ScrollView layout, @NonNull CustomTextViewLight nationalNumber,
      @NonNull CustomTextViewLight nationalNumberHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etTransactionId = etTransactionId;
    this.layout = layout;
    this.nationalNumber = nationalNumber;
    this.nationalNumberHint = nationalNumberHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbnaaMisrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbnaaMisrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only supplies layout params; addView below attaches the
    // root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_abnaa_misr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbnaaMisrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id on that view, skipping the return; with
    // nationalNumberHint missing, id ends as R.id.nationalNumberHint.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // A non-ScrollView root throws ClassCastException here, before the two text views are looked
      // up.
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

      return new FragmentAbnaaMisrBinding((ScrollView) rootView, btnSubmit, etTransactionId, layout,
          nationalNumber, nationalNumberHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_transfer_balance layout, rooted in a ScrollView, to a submit button, two
 * EditText fields, a Spinner and two CustomTextViewLight views. Either inflate overload builds the
 * tree and passes it to bind, which looks up six children by ID and then constructs the binding.
 * The first missing child stops the process with a NullPointerException naming its ID. The layout
 * field is the root itself rather than a child.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentTransferBalanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCenterCode;

  /**
   * Same object as rootView. bind sets it by casting the root, so no ID lookup can report it
   * missing.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spinnerSubTopup;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  private FragmentTransferBalanceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAmount,
      @NonNull EditText etCenterCode, @NonNull ScrollView layout, @NonNull Spinner spinnerSubTopup,
      @NonNull CustomTextViewLight tvNum, @NonNull CustomTextViewLight tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etCenterCode = etCenterCode;
    this.layout = layout;
    this.spinnerSubTopup = spinnerSubTopup;
    this.tvNum = tvNum;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the root detached, and the parent only informs layout parameters.
    // attachToParent true then calls addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBalanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks here with id at that view's ID. If et_centerCode is absent, id is
    // R.id.et_centerCode, the cast and the three lookups after it never run, and the message names
    // et_centerCode.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_centerCode;
      EditText etCenterCode = ViewBindings.findChildViewById(rootView, id);
      if (etCenterCode == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id still holds R.id.et_centerCode. A root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.spinnerSub_topup;
      Spinner spinnerSubTopup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubTopup == null) {
        break missingId;
      }

      id = R.id.tv_num;
      CustomTextViewLight tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num;
      CustomTextViewLight tvSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum == null) {
        break missingId;
      }

      // rootView and layout receive the same ScrollView, cast twice from the same argument.
      return new FragmentTransferBalanceBinding((ScrollView) rootView, btnSubmit, etAmount,
          etCenterCode, layout, spinnerSubTopup, tvNum, tvSubtitleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

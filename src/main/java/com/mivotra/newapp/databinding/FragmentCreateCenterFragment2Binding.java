/*
 * Binds the views of the fragment_create_center_fragment2 layout to typed fields so callers can
 * use them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id, stops at the first one missing
 * and hands all of them to the private constructor. The finished object holds the root
 * FrameLayout, one submit button, seven text inputs and two labels, all fixed once built. getRoot
 * gives back the tree so it can be placed on screen.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentCreateCenterFragment2Binding implements ViewBinding {
  /**
   * The root of the tree that was bound. It is the same object that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etActivity;

  @NonNull
  public final EditText etCommercial;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInternetSimNum;

  @NonNull
  public final EditText etMobile2;

  @NonNull
  public final EditText etTax;

  @NonNull
  public final EditText etWakeel;

  @NonNull
  public final CustomTextViewLight tvMobile;

  @NonNull
  public final CustomTextViewLight tvTitleCenterName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a view.
   */
  private FragmentCreateCenterFragment2Binding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etActivity,
      @NonNull EditText etCommercial, @NonNull EditText etEmail, @NonNull EditText etInternetSimNum,
      @NonNull EditText etMobile2, @NonNull EditText etTax, @NonNull EditText etWakeel,
      @NonNull CustomTextViewLight tvMobile, @NonNull CustomTextViewLight tvTitleCenterName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etActivity = etActivity;
    this.etCommercial = etCommercial;
    this.etEmail = etEmail;
    this.etInternetSimNum = etInternetSimNum;
    this.etMobile2 = etMobile2;
    this.etTax = etTax;
    this.etWakeel = etWakeel;
    this.tvMobile = tvMobile;
    this.tvTitleCenterName = tvTitleCenterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentCreateCenterFragment2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCenterFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below. That way bind gets
    // the layout's own root; when attaching, inflate would return parent instead. parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_create_center_fragment2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCenterFragment2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup skips the return and falls through to the code after the block. The
    // block is left normally only by returning a binding.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById's result is cast to the variable's type. A view that has this id but a
      // different class therefore throws ClassCastException instead of the missing-view message.
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_activity;
      EditText etActivity = ViewBindings.findChildViewById(rootView, id);
      if (etActivity == null) {
        break missingId;
      }

      id = R.id.et_commercial;
      EditText etCommercial = ViewBindings.findChildViewById(rootView, id);
      if (etCommercial == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_InternetSimNum;
      EditText etInternetSimNum = ViewBindings.findChildViewById(rootView, id);
      if (etInternetSimNum == null) {
        break missingId;
      }

      id = R.id.et_mobile2;
      EditText etMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (etMobile2 == null) {
        break missingId;
      }

      id = R.id.et_tax;
      EditText etTax = ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.et_wakeel;
      EditText etWakeel = ViewBindings.findChildViewById(rootView, id);
      if (etWakeel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      CustomTextViewLight tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_titleCenterName;
      CustomTextViewLight tvTitleCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenterName == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found. A root that is not a FrameLayout
      // therefore throws ClassCastException here rather than at a lookup.
      return new FragmentCreateCenterFragment2Binding((FrameLayout) rootView, btnSubmit, etActivity,
          etCommercial, etEmail, etInternetSimNum, etMobile2, etTax, etWakeel, tvMobile,
          tvTitleCenterName);
    }
    // Turns the id into a full name such as "com.mivotra.newapp:id/et_tax", so the exception points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_email and et_tax are both absent, id still holds R.id.et_email when the block
    // is left, so only et_email is named. Binding again after adding it would then report et_tax.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

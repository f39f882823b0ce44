/*
 * Binds the views of the fragment_donation_operation layout to typed fields under a ScrollView
 * root. Either inflate overload builds the tree and passes its root to bind. bind looks up five
 * child ids in order and throws for the first one missing. It then takes the root itself as layout
 * and builds the binding through the private constructor. getRoot returns the same ScrollView for
 * display.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentDonationOperationBinding implements ViewBinding {
  /**
   * The bound root, cast to ScrollView in bind. It is the same object as layout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CustomTextViewLight customTextViewLight1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etTelecode;

  /**
   * Refers to the root itself, not a child: bind fills it by casting rootView.
   */
  @NonNull
  public final ScrollView layout;

  /**
   * Private, so bind is the only path to an instance, and it calls this only with all five
   * children found.
   */
  private FragmentDonationOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull CustomTextViewLight customTextViewLight1, @NonNull EditText etPhone,
      @NonNull EditText etTelecode, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.customTextViewLight1 = customTextViewLight1;
    this.etPhone = etPhone;
    this.etTelecode = etTelecode;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching; the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is this layout's root rather than parent. parent only
    // shapes the layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_donation_operation, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationOperationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check jumps past the end of this block, skipping the return, to the exception
    // code.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.customTextViewLight1;
      CustomTextViewLight customTextViewLight1 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewLight1 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_telecode;
      EditText etTelecode = ViewBindings.findChildViewById(rootView, id);
      if (etTelecode == null) {
        break missingId;
      }

      // The cast comes after all five lookups. A root that is not a ScrollView therefore throws
      // ClassCastException only once every child was found.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentDonationOperationBinding((ScrollView) rootView, btnSubmit, containerLayout,
          customTextViewLight1, etPhone, etTelecode, layout);
    }
    // Produces a name such as "com.mivotra.newapp:id/et_telecode" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if container_layout and et_phone are both absent, id holds R.id.container_layout at
    // the break, so that is the id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

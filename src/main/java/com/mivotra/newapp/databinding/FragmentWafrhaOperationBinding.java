/*
 * Binds a ScrollView-rooted layout containing a submit button, two text inputs, a text view and a
 * container linear layout. bind looks up five children by id in this order: btn_submit,
 * container_layout, customTextViewLight1, et_coupon, et_mobile. It then casts the root into layout
 * and builds the binding; any null lookup ends in a NullPointerException naming that id. inflate
 * builds the tree and always delegates to bind.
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

public final class FragmentWafrhaOperationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CustomTextViewLight customTextViewLight1;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final EditText etMobile;

  /**
   * The root cast to ScrollView, the same object as rootView.
   */
  @NonNull
  public final ScrollView layout;

  private FragmentWafrhaOperationBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull CustomTextViewLight customTextViewLight1, @NonNull EditText etCoupon,
      @NonNull EditText etMobile, @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.customTextViewLight1 = customTextViewLight1;
    this.etCoupon = etCoupon;
    this.etMobile = etMobile;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWafrhaOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWafrhaOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_wafrha_operation, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes after all five lookups, so a missing child is reported before a wrong root
   * type is detected.
   */
  @NonNull
  public static FragmentWafrhaOperationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.et_coupon;
      EditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      ScrollView layout = (ScrollView) rootView;

      // Reached only after every lookup succeeded and the root cast passed, so every constructor
      // parameter is non-null.
      return new FragmentWafrhaOperationBinding((ScrollView) rootView, btnSubmit, containerLayout,
          customTextViewLight1, etCoupon, etMobile, layout);
    }
    // For example, a layout lacking only et_coupon breaks with id equal to R.id.et_coupon, and
    // et_mobile is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

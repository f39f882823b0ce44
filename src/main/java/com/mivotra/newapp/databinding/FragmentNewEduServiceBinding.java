/*
 * Binds the fragment_new_edu_service layout, rooted at a ScrollView, to fields for a submit
 * button, a LinearLayout container, a payment-number EditText and two TextViews. inflate creates
 * the tree and delegates to bind. bind looks up each child by id once and either returns an
 * instance with every field set or throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null field.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentNewEduServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText etPaymentNumber;

  /**
   * Set by bind to the root view itself rather than found by id, so layout and getRoot refer to
   * one object.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvCustomername;

  @NonNull
  public final TextView tvSubtitleNum;

  private FragmentNewEduServiceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull EditText etPaymentNumber, @NonNull ScrollView layout,
      @NonNull TextView tvCustomername, @NonNull TextView tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.etPaymentNumber = etPaymentNumber;
    this.layout = layout;
    this.tvCustomername = tvCustomername;
    this.tvSubtitleNum = tvSubtitleNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewEduServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewEduServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below so that bind gets the inflated
    // layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_new_edu_service, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewEduServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is btn_submit, container_layout, et_paymentNumber, tv_customername,
    // tv_subtitle_num. The first null breaks out with id still set to that entry, and that entry
    // is the one named in the exception; later views are not checked.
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

      id = R.id.et_paymentNumber;
      EditText etPaymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentNumber == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is given a root that is not a ScrollView.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_customername;
      TextView tvCustomername = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomername == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_num;
      TextView tvSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNum == null) {
        break missingId;
      }

      return new FragmentNewEduServiceBinding((ScrollView) rootView, btnSubmit, containerLayout,
          etPaymentNumber, layout, tvCustomername, tvSubtitleNum);
    }
    // The resource name is resolved only on this failure path, turning the numeric id into a
    // readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

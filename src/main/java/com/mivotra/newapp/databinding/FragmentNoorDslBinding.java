/*
 * Binds the fragment_noor_dsl layout, rooted at a ScrollView, to fields for a submit button, code
 * and phone EditTexts, and three TextViews. inflate builds the tree and hands the root to bind.
 * bind finds each view once by id and returns an instance whose fields are all non-null, or throws
 * a NullPointerException naming the first id missing from the tree.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentNoorDslBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Assigned from the root in bind, not found by id, so it is the same ScrollView that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  private FragmentNoorDslBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ScrollView layout,
      @NonNull TextView phoneNumberTv, @NonNull TextView tvNum, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.layout = layout;
    this.phoneNumberTv = phoneNumberTv;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoorDslBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root stays detached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoorDslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the inflated layout that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_noor_dsl, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoorDslBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are checked in the order below, and the first null exits the block with id naming that
    // view. If both tv_num and tv_num2 are missing, only tv_num is reported, because the search
    // stops there.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ScrollView.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      return new FragmentNoorDslBinding((ScrollView) rootView, btnSubmit, etCode, etPhone, layout,
          phoneNumberTv, tvNum, tvNum2);
    }
    // Converts the numeric id to its package:type/entry name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_orman_school layout, rooted at a ScrollView, to fields for a submit button, a
 * student-code EditText, two Spinners and two CustomTextViewLight labels. inflate creates the tree
 * and delegates to bind. bind looks up each view once by id and returns an instance whose fields
 * are all set, or throws a NullPointerException naming the first id missing from the tree.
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

public final class FragmentOrmanSchoolBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etCodeStudent;

  /**
   * Set by bind to the root view itself rather than found by id, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final Spinner spinnerOrman;

  @NonNull
  public final Spinner spinnerSubTopup;

  @NonNull
  public final CustomTextViewLight tvNum;

  @NonNull
  public final CustomTextViewLight tvSubtitleNum;

  private FragmentOrmanSchoolBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etCodeStudent,
      @NonNull ScrollView layout, @NonNull Spinner spinnerOrman, @NonNull Spinner spinnerSubTopup,
      @NonNull CustomTextViewLight tvNum, @NonNull CustomTextViewLight tvSubtitleNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCodeStudent = etCodeStudent;
    this.layout = layout;
    this.spinnerOrman = spinnerOrman;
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
  public static FragmentOrmanSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrmanSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the inflated ScrollView and not the
    // parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_orman_school, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent is required when attachToParent is true, otherwise this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrmanSchoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order btn_submit, et_code_student, spinner_orman, spinnerSub_topup,
    // tv_num, tv_subtitle_num. If spinner_orman and tv_num are both missing, the block exits at
    // spinner_orman and only that id is named.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code_student;
      EditText etCodeStudent = ViewBindings.findChildViewById(rootView, id);
      if (etCodeStudent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ScrollView.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.spinner_orman;
      Spinner spinnerOrman = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrman == null) {
        break missingId;
      }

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

      return new FragmentOrmanSchoolBinding((ScrollView) rootView, btnSubmit, etCodeStudent, layout,
          spinnerOrman, spinnerSubTopup, tvNum, tvSubtitleNum);
    }
    // Resolved only on the failure path, turning the numeric id into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

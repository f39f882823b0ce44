/*
 * Gives typed access to the fragment_education_transaction layout: its ScrollView root, a submit
 * button, the student number field and a title. bind looks up each child by id and either returns
 * a binding that holds all of them or throws, naming the first missing id. The inflate methods
 * build the view from the layout and then pass it to bind.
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
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentEducationTransactionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etStudentNo;

  @NonNull
  public final CustomTextViewBold title;

  private FragmentEducationTransactionBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etStudentNo,
      @NonNull CustomTextViewBold title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etStudentNo = etStudentNo;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is never given to the inflater as an attach target; it is added to only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_education_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationTransactionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below while id still holds the id
    // that was missing. Example: if btn_submit is found but et_student_No is not, id is
    // R.id.et_student_No, and the message ends with that resource's name.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_student_No;
      EditText etStudentNo = ViewBindings.findChildViewById(rootView, id);
      if (etStudentNo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentEducationTransactionBinding((ScrollView) rootView, btnSubmit, etStudentNo,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

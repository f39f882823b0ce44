/*
 * Gives typed access to the fragment_list_edittext layout: a ScrollView root with a submit button
 * and one text field. inflate creates the tree and hands its root to bind. bind requires both
 * child ids and reuses the root as layout. A missing child stops it with a NullPointerException
 * naming the absent id.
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
import com.mivotra.newapp.R;

public final class FragmentListEdittextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etValuInput;

  /**
   * Same object as the private root; bind fills both from rootView.
   */
  @NonNull
  public final ScrollView layout;

  private FragmentListEdittextBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etValuInput,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etValuInput = etValuInput;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here and the view is not attached. Attachment is the
    // explicit addView step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEdittextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_ValuInput;
      EditText etValuInput = ViewBindings.findChildViewById(rootView, id);
      if (etValuInput == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so bind throws ClassCastException if given anything
      // other than a ScrollView, after both child lookups pass.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentListEdittextBinding((ScrollView) rootView, btnSubmit, etValuInput, layout);
    }
    // Only two ids can land here: R.id.btn_submit, which is checked first, or R.id.et_ValuInput
    // when the button was found but the text field was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

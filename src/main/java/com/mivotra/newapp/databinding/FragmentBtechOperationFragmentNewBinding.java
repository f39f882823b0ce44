/*
 * Binds the fragment_btech_operation_fragment_new layout, whose ScrollView root holds a submit
 * button, a spinner, two EditTexts and two LinearLayouts named after them. inflate creates the
 * tree and calls bind. bind looks up six child ids in a fixed order, casting the root between the
 * first and second lookup, and builds the holder only when all six are present. The first absent
 * id ends the search and is reported by name in a NullPointerException.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentBtechOperationFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  /**
   * Same ScrollView instance that getRoot returns.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final EditText numOfBills;

  @NonNull
  public final LinearLayout numOfBillsLayout;

  @NonNull
  public final EditText paymentCode;

  @NonNull
  public final LinearLayout paymentCodeLayout;

  @NonNull
  public final Spinner spinnerBtech;

  private FragmentBtechOperationFragmentNewBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull ScrollView layout,
      @NonNull EditText numOfBills, @NonNull LinearLayout numOfBillsLayout,
      @NonNull EditText paymentCode, @NonNull LinearLayout paymentCodeLayout,
      @NonNull Spinner spinnerBtech) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
    this.numOfBills = numOfBills;
    this.numOfBillsLayout = numOfBillsLayout;
    this.paymentCode = paymentCode;
    this.paymentCodeLayout = paymentCodeLayout;
    this.spinnerBtech = spinnerBtech;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBtechOperationFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtechOperationFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the view by hand, keeps the parent's layout
    // params on the root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_btech_operation_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtechOperationFragmentNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast follows the btn_submit lookup. ClassCastException on a wrong root type therefore
      // arises only if the button was found.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.numOfBills;
      EditText numOfBills = ViewBindings.findChildViewById(rootView, id);
      if (numOfBills == null) {
        break missingId;
      }

      id = R.id.numOfBillsLayout;
      LinearLayout numOfBillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (numOfBillsLayout == null) {
        break missingId;
      }

      id = R.id.paymentCode;
      EditText paymentCode = ViewBindings.findChildViewById(rootView, id);
      if (paymentCode == null) {
        break missingId;
      }

      id = R.id.paymentCodeLayout;
      LinearLayout paymentCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCodeLayout == null) {
        break missingId;
      }

      // The spinner is checked last, so its id is reported only when the five views before it all
      // exist.
      id = R.id.spinnerBtech;
      Spinner spinnerBtech = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBtech == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so no field of the holder is null.
      return new FragmentBtechOperationFragmentNewBinding((ScrollView) rootView, btnSubmit, layout,
          numOfBills, numOfBillsLayout, paymentCode, paymentCodeLayout, spinnerBtech);
    }
    // The report uses the resource name, such as "com.mivotra.newapp:id/spinnerBtech", not the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

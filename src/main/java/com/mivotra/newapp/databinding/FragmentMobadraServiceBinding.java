/*
 * Ties its layout to a submit button, a transaction id edit field and two light text views, under
 * a ScrollView root that is also exposed as layout. Both inflate methods end by calling bind. bind
 * searches four ids in order and throws at the first one missing, so construction only follows a
 * complete set of views.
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
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentMobadraServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final CustomTextViewLight nationalNumber;

  @NonNull
  public final CustomTextViewLight nationalNumberHint;

  private FragmentMobadraServiceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etTransactionId,
      @NonNull ScrollView layout, @NonNull CustomTextViewLight nationalNumber,
      @NonNull CustomTextViewLight nationalNumberHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etTransactionId = etTransactionId;
    this.layout = layout;
    this.nationalNumber = nationalNumber;
    this.nationalNumberHint = nationalNumberHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobadraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only this method attaches the root, through addView and only when attachToParent is true;
   * parent must be non-null then.
   */
  @NonNull
  public static FragmentMobadraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mobadra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobadraServiceBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so if nationalNumber is missing after btn_submit and
    // et_transactionId were found, the exception names nationalNumber.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // The root itself serves as layout; the cast throws ClassCastException if the root is not a
      // ScrollView.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.nationalNumber;
      CustomTextViewLight nationalNumber = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumber == null) {
        break missingId;
      }

      id = R.id.nationalNumberHint;
      CustomTextViewLight nationalNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (nationalNumberHint == null) {
        break missingId;
      }

      return new FragmentMobadraServiceBinding((ScrollView) rootView, btnSubmit, etTransactionId,
          layout, nationalNumber, nationalNumberHint);
    }
    // getResourceName converts id to its package:type/name string, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

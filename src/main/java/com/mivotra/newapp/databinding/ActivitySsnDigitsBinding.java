/*
 * Binds the activity_ssn_digits layout to typed view references. inflate builds the view tree from
 * that layout and hands it to bind. bind looks up eleven required child views by ID and stops at
 * the first one it cannot find. Otherwise it packs those views, with the ScrollView root, into one
 * holder whose fields are final. Callers either inflate a fresh tree or bind one that already
 * exists, then use getRoot for the hierarchy and the public fields for single widgets.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class ActivitySsnDigitsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot, which narrows the
   * return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final EditText editTextone;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomTextViewBold titlePhone;

  private ActivitySsnDigitsBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText editTextFour,
      @NonNull EditText editTextThree, @NonNull EditText editTextTwo, @NonNull EditText editTextone,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout layoutOtp,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull CustomTextViewBold titlePhone) {
    this.rootView = rootView;
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.editTextFour = editTextFour;
    this.editTextThree = editTextThree;
    this.editTextTwo = editTextTwo;
    this.editTextone = editTextone;
    this.frameLayout = frameLayout;
    this.layoutOtp = layoutOtp;
    this.rootLayout = rootLayout;
    this.title = title;
    this.titlePhone = titlePhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivitySsnDigitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsnDigitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root
    // rather than the parent. Attaching is done by hand below, so passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_ssn_digits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsnDigitsBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before searching for it, so when a lookup fails and the block is
    // left, id names exactly the absent view.
    int id;
    // Labeled block used as a forward jump: any null result breaks out to the error path after it,
    // while full success returns from inside. Lookups run in field order, so if both back and
    // title were absent, only back is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editText_four;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      id = R.id.editText_three;
      EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.editText_two;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.editTextone;
      EditText editTextone = ViewBindings.findChildViewById(rootView, id);
      if (editTextone == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_phone;
      CustomTextViewBold titlePhone = ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySsnDigitsBinding((ScrollView) rootView, back, btnSubmit, editTextFour,
          editTextThree, editTextTwo, editTextone, frameLayout, layoutOtp, rootLayout, title,
          titlePhone);
    }
    // Converts the numeric ID into its full resource name so the message names the view instead of
    // a raw integer. A local variable may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

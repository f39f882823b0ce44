/*
 * Binds the activity_verify layout. inflate creates the tree and forwards it to bind, which
 * requires seven child views beneath a ScrollView root. bind returns those views as final fields,
 * or throws naming the first absent ID. Callers take getRoot for the hierarchy and reach the code
 * field, the two CustomButtonBold buttons and the text views through the fields.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class ActivityVerifyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the public fields hold only children found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView message;

  @NonNull
  public final CustomButtonBold resend;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final CustomButtonBold verify;

  private ActivityVerifyBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull EditText etCode, @NonNull TextView message, @NonNull CustomButtonBold resend,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView time,
      @NonNull CustomButtonBold verify) {
    this.rootView = rootView;
    this.back = back;
    this.etCode = etCode;
    this.message = message;
    this.resend = resend;
    this.rootLayout = rootLayout;
    this.time = time;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens separately, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it holding the first ID not found, checked
    // in the order back, et_code, message, resend, rootLayout, time, verify.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.resend;
      CustomButtonBold resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.verify;
      CustomButtonBold verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails if the layout's root is not
      // a ScrollView.
      return new ActivityVerifyBinding((ScrollView) rootView, back, etCode, message, resend,
          rootLayout, time, verify);
    }
    // The resource name, rather than the integer ID, goes into the NullPointerException message,
    // so a layout that lost or renamed a view is identifiable from the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

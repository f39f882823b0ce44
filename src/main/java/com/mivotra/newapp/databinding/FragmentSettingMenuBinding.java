/*
 * Gives typed access to the three card views of the fragment_setting_menu layout, whose root must
 * be a FrameLayout. Callers either inflate the layout through an inflate overload, which always
 * ends in bind, or pass an already inflated view straight to bind. bind finds each card by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so an instance
 * exists only once every view is present.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class FragmentSettingMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBlind;

  @NonNull
  public final CardView cvChangePassword;

  @NonNull
  public final CardView cvLogout;

  /**
   * Private so that every instance comes from bind, after all three cards were found.
   */
  private FragmentSettingMenuBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBlind,
      @NonNull CardView cvChangePassword, @NonNull CardView cvLogout) {
    this.rootView = rootView;
    this.cvBlind = cvBlind;
    this.cvChangePassword = cvChangePassword;
    this.cvLogout = cvLogout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, so the result is the
    // layout's own root and not the parent; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cv_blind;
      CardView cvBlind = ViewBindings.findChildViewById(rootView, id);
      if (cvBlind == null) {
        break missingId;
      }

      id = R.id.cv_change_password;
      CardView cvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cvChangePassword == null) {
        break missingId;
      }

      id = R.id.cv_logout;
      CardView cvLogout = ViewBindings.findChildViewById(rootView, id);
      if (cvLogout == null) {
        break missingId;
      }

      return new FragmentSettingMenuBinding((FrameLayout) rootView, cvBlind, cvChangePassword,
          cvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

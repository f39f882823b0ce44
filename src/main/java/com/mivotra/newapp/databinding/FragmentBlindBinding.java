/*
 * Holds the single Switch of the fragment_blind layout under its ScrollView root. inflate builds
 * the view tree and hands it to bind, which finds the switch or throws a NullPointerException
 * naming its id.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class FragmentBlindBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch switchBlind;

  private FragmentBlindBinding(@NonNull ScrollView rootView, @NonNull Switch switchBlind) {
    this.rootView = rootView;
    this.switchBlind = switchBlind;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_blind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored in the same expression as the lookup, so the exception below can still
      // name the id that failed.
      Switch switchBlind = ViewBindings.findChildViewById(rootView, id = R.id.switchBlind);
      if (switchBlind == null) {
        break missingId;
      }

      // The root is cast only after the switch is found, so a root of another type throws
      // ClassCastException here and not earlier.
      return new FragmentBlindBinding((ScrollView) rootView, switchBlind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

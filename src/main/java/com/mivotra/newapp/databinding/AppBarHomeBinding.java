/*
 * Binds the app_bar_home layout, whose LinearLayout root contains an AppBarLayout, a Toolbar, a
 * FrameLayout and several image and text views. inflate builds the tree and defers to bind. bind
 * resolves eight required children by ID in declaration order and wraps them with the root in a
 * holder of final fields. A missing child aborts the whole bind with an exception that carries the
 * ID's resource name.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class AppBarHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; callers add this view, not the AppBarLayout, to their hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A FrameLayout found by the ID include; the binding exposes it only as a plain container with
   * no nested binding.
   */
  @NonNull
  public final FrameLayout include;

  @NonNull
  public final ImageView ivIcNotifi;

  @NonNull
  public final ImageView ivIconNavigation;

  @NonNull
  public final ImageView ivLogoHome;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as ImageView, so the view with this ID in the layout must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvArrowBack;

  @NonNull
  public final CustomTextViewLight tvTitleBar;

  /**
   * Private, so instances come only from bind, after each of the eight lookups has returned a
   * view.
   */
  private AppBarHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout include, @NonNull ImageView ivIcNotifi,
      @NonNull ImageView ivIconNavigation, @NonNull ImageView ivLogoHome,
      @NonNull Toolbar toolbar, @NonNull ImageView tvArrowBack,
      @NonNull CustomTextViewLight tvTitleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.include = include;
    this.ivIcNotifi = ivIcNotifi;
    this.ivIconNavigation = ivIconNavigation;
    this.ivLogoHome = ivLogoHome;
    this.toolbar = toolbar;
    this.tvArrowBack = tvArrowBack;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the layout root; the manual addView
    // below is the only attach path.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup the block is exited with id set to that lookup's ID. Order is
    // appBarLayout, include, iv_ic_notifi, ivIconNavigation, iv_logoHome, toolbar, tv_arrowBack,
    // tv_title_bar, so the earliest absent one is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.include;
      FrameLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.iv_ic_notifi;
      ImageView ivIcNotifi = ViewBindings.findChildViewById(rootView, id);
      if (ivIcNotifi == null) {
        break missingId;
      }

      id = R.id.ivIconNavigation;
      ImageView ivIconNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNavigation == null) {
        break missingId;
      }

      id = R.id.iv_logoHome;
      ImageView ivLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_arrowBack;
      ImageView tvArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowBack == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      CustomTextViewLight tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when all children exist.
      return new AppBarHomeBinding((LinearLayout) rootView, appBarLayout, include, ivIcNotifi,
          ivIconNavigation, ivLogoHome, toolbar, tvArrowBack, tvTitleBar);
    }
    // Looks the ID up as a resource name for the message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

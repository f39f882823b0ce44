/*
 * Binds a layout whose root is a LinearLayoutCompat to typed final fields. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID and then
 * either builds the instance or throws, naming the first ID it could not find. getRoot and rlItem
 * hold the same root object, since both are set from the view passed to bind.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class Vodafone365FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout constrain356Program;

  @NonNull
  public final ConstraintLayout constrainVodafoneIncentives;

  @NonNull
  public final ImageView iv356Program;

  @NonNull
  public final ImageView ivIconList3;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for it as a
   * child.
   */
  @NonNull
  public final LinearLayoutCompat rlItem;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which has already found every view before calling
   * this.
   */
  private Vodafone365FragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout constrain356Program,
      @NonNull ConstraintLayout constrainVodafoneIncentives, @NonNull ImageView iv356Program,
      @NonNull ImageView ivIconList3, @NonNull LinearLayoutCompat rlItem, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.constrain356Program = constrain356Program;
    this.constrainVodafoneIncentives = constrainVodafoneIncentives;
    this.iv356Program = iv356Program;
    this.ivIconList3 = ivIconList3;
    this.rlItem = rlItem;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Vodafone365FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vodafone365FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets bind receive the inflated root rather than
    // the parent. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vodafone_365_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayoutCompat, because it is cast for both rootView and rlItem;
   * any other type throws ClassCastException once all children are found.
   */
  @NonNull
  public static Vodafone365FragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one, e.g. constrain_356_program rather than view_3.
      id = R.id.constrain_356_program;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches, which triggers the break.
      ConstraintLayout constrain356Program = ViewBindings.findChildViewById(rootView, id);
      if (constrain356Program == null) {
        break missingId;
      }

      id = R.id.constrainVodafoneIncentives;
      ConstraintLayout constrainVodafoneIncentives = ViewBindings.findChildViewById(rootView, id);
      if (constrainVodafoneIncentives == null) {
        break missingId;
      }

      id = R.id.iv_356_program;
      ImageView iv356Program = ViewBindings.findChildViewById(rootView, id);
      if (iv356Program == null) {
        break missingId;
      }

      id = R.id.iv_icon_list_3;
      ImageView ivIconList3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconList3 == null) {
        break missingId;
      }

      // No lookup and no id assignment here, because the root is rlItem; a missing view can
      // therefore never be reported under this field.
      LinearLayoutCompat rlItem = (LinearLayoutCompat) rootView;

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new Vodafone365FragmentBinding((LinearLayoutCompat) rootView, constrain356Program,
          constrainVodafoneIncentives, iv356Program, ivIconList3, rlItem, view2, view3);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.mivotra.newapp:id/view_3", rather
    // than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

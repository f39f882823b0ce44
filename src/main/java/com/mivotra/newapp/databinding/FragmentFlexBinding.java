/*
 * Binds the fragment_flex layout to typed references. It either inflates a new view tree or takes
 * an existing one, finds each required child by id once, and keeps the results as final fields so
 * callers never repeat the lookups. Both inflate overloads end in bind, and bind is the only place
 * an instance is built. If any id is absent, bind throws instead of returning a partly filled
 * object. The root LinearLayoutCompat is held twice: privately as rootView behind getRoot, and
 * publicly as rlItem.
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

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentFlexBinding implements ViewBinding {
  /**
   * Same object as rlItem; this private copy is what getRoot returns to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout constrain356Program;

  @NonNull
  public final ConstraintLayout constrainBills;

  @NonNull
  public final ConstraintLayout constrainFlex;

  @NonNull
  public final ConstraintLayout constrainVodafoneIncentives;

  @NonNull
  public final ImageView iv356Program;

  @NonNull
  public final ImageView ivIconList;

  @NonNull
  public final ImageView ivIconList1;

  @NonNull
  public final ImageView ivIconList3;

  @NonNull
  public final ImageView ivIconVodafone365;

  /**
   * This is the root view itself, not a child, so bind casts rootView instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat rlItem;

  @NonNull
  public final CustomTextViewLight tvTitleItem;

  /**
   * The view, view1, view2 and view3 fields are typed as plain View, so callers need a cast to use
   * any subtype-specific method on them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewVodafone365;

  /**
   * Private, so instances come only from bind after every child has been found; each argument is
   * stored unchanged.
   */
  private FragmentFlexBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout constrain356Program,
      @NonNull ConstraintLayout constrainBills,
      @NonNull ConstraintLayout constrainFlex,
      @NonNull ConstraintLayout constrainVodafoneIncentives,
      @NonNull ImageView iv356Program,
      @NonNull ImageView ivIconList,
      @NonNull ImageView ivIconList1,
      @NonNull ImageView ivIconList3,
      @NonNull ImageView ivIconVodafone365,
      @NonNull LinearLayoutCompat rlItem,
      @NonNull CustomTextViewLight tvTitleItem,
      @NonNull View view,
      @NonNull View view1,
      @NonNull View view2,
      @NonNull View view3,
      @NonNull View viewVodafone365) {
    this.rootView = rootView;
    this.constrain356Program = constrain356Program;
    this.constrainBills = constrainBills;
    this.constrainFlex = constrainFlex;
    this.constrainVodafoneIncentives = constrainVodafoneIncentives;
    this.iv356Program = iv356Program;
    this.ivIconList = ivIconList;
    this.ivIconList1 = ivIconList1;
    this.ivIconList3 = ivIconList3;
    this.ivIconVodafone365 = ivIconVodafone365;
    this.rlItem = rlItem;
    this.tvTitleItem = tvTitleItem;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewVodafone365 = viewVodafone365;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is narrowed to LinearLayoutCompat, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentFlexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent then only
    // supplies layout params, and inflate returns the layout's own root rather than the parent,
    // which is the view bind needs; the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_flex, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by resource name.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path, and
    // reaching the return means every view was found.
    missingId: {
      id = R.id.constrain_356_program;
      // findChildViewById searches only the descendants of rootView. Assigning its generic result
      // to a ConstraintLayout variable casts it, so a view with this id but another type throws
      // ClassCastException here rather than taking the missing-id path.
      ConstraintLayout constrain356Program = ViewBindings.findChildViewById(rootView, id);
      if (constrain356Program == null) {
        break missingId;
      }

      id = R.id.constrainBills;
      ConstraintLayout constrainBills = ViewBindings.findChildViewById(rootView, id);
      if (constrainBills == null) {
        break missingId;
      }

      id = R.id.constrainFlex;
      ConstraintLayout constrainFlex = ViewBindings.findChildViewById(rootView, id);
      if (constrainFlex == null) {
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

      id = R.id.iv_icon_list;
      ImageView ivIconList = ViewBindings.findChildViewById(rootView, id);
      if (ivIconList == null) {
        break missingId;
      }

      id = R.id.iv_icon_list_1;
      ImageView ivIconList1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconList1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_list_3;
      ImageView ivIconList3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconList3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_vodafone_365;
      ImageView ivIconVodafone365 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVodafone365 == null) {
        break missingId;
      }

      // rlItem is the root itself, so it is cast rather than looked up and id is left unchanged. A
      // root that is not a LinearLayoutCompat fails here with ClassCastException.
      LinearLayoutCompat rlItem = (LinearLayoutCompat) rootView;

      id = R.id.tv_title_item;
      CustomTextViewLight tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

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

      id = R.id.view_vodafone_365;
      View viewVodafone365 = ViewBindings.findChildViewById(rootView, id);
      if (viewVodafone365 == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as the value behind the public rlItem
      // field.
      return new FragmentFlexBinding((LinearLayoutCompat) rootView, constrain356Program,
          constrainBills, constrainFlex, constrainVodafoneIncentives, iv356Program, ivIconList,
          ivIconList1, ivIconList3, ivIconVodafone365, rlItem, tvTitleItem, view, view1, view2,
          view3, viewVodafone365);
    }
    // getResourceName turns the int id into package:type/entry form, so an absent tv_title_item is
    // reported with a name ending in :id/tv_title_item. Views after the first missing one are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

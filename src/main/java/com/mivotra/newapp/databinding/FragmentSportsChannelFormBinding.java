/*
 * Gives typed access to the account-number form in fragment_sports_channel_form, whose root must
 * be a FrameLayout holding a submit button and an EditText. Either inflate overload passes the new
 * root to bind, which finds both children by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentSportsChannelFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etAccountNum;

  /**
   * The same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final FrameLayout layout;

  private FragmentSportsChannelFormBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull EditText etAccountNum,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccountNum = etAccountNum;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsChannelFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsChannelFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root; an attachToParent of true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_sports_channel_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsChannelFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_AccountNum;
      EditText etAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNum == null) {
        break missingId;
      }

      // No lookup here: the root fills this field, and a root of another type throws
      // ClassCastException at this cast.
      FrameLayout layout = (FrameLayout) rootView;

      return new FragmentSportsChannelFormBinding((FrameLayout) rootView, btnSubmit, etAccountNum,
          layout);
    }
    // id still holds the failed lookup, R.id.btn_submit or R.id.et_AccountNum, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

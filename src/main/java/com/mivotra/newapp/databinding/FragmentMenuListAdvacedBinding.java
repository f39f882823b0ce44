/*
 * Ties the fragment_menu_list_advaced layout to typed fields for a submit button, a container, a
 * RecyclerView and a message view, with the ScrollView root also kept as layout. inflate builds
 * the tree and passes its root to bind. bind checks four child ids in turn and throws, naming the
 * first one absent, so construction happens only after all four are found.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentMenuListAdvacedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentMenuListAdvacedBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull ConstraintLayout containerLayout,
      @NonNull ScrollView layout, @NonNull RecyclerView rvMenulist,
      @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.layout = layout;
    this.rvMenulist = rvMenulist;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuListAdvacedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach by itself; attachToParent makes this method call addView on parent,
   * so parent cannot be null in that case.
   */
  @NonNull
  public static FragmentMenuListAdvacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_list_advaced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuListAdvacedBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched for; a break out of the block leaves it on the missing
    // view, for example container_layout when btn_submit exists but container_layout does not.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it needs no null check, but the cast fails
      // with ClassCastException when the root is some other view type.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.rv_menulist;
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewBold tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentMenuListAdvacedBinding((ScrollView) rootView, btnSubmit, containerLayout,
          layout, rvMenulist, tvMessage);
    }
    // Reaching this line means the labelled block was left by a break; getResourceName turns the
    // numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_m_l_i__payment_ layout: a ScrollView root holding a
 * ConstraintLayout container, a RecyclerView, a light text view, a plain TextView and a bold text
 * view. inflate builds the tree and hands its root to bind, which can also be called on an
 * existing root. bind looks up five child ids in a fixed order and reuses the root as layout. It
 * returns a binding only if every lookup succeeds, and otherwise throws for the first missing id.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentMLIPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout looked up by the id container_layout; it is a descendant of the root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewLight tvClientId;

  /**
   * Declared as a plain TextView, so any TextView subclass found under tv_customerName satisfies
   * the lookup.
   */
  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentMLIPaymentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ScrollView layout,
      @NonNull RecyclerView rvMenulist, @NonNull CustomTextViewLight tvClientId,
      @NonNull TextView tvCustomerName, @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.layout = layout;
    this.rvMenulist = rvMenulist;
    this.tvClientId = tvClientId;
    this.tvCustomerName = tvCustomerName;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMLIPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMLIPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name fragment_m_l_i__payment_ must match the XML file exactly; a
    // mismatch fails at compile time because the R field would not exist.
    View root = inflater.inflate(R.layout.fragment_m_l_i__payment_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMLIPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast comes right after the container lookup, so a non-ScrollView root throws
      // ClassCastException once container_layout has been found, before the other lookups run.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.rv_menulist;
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      id = R.id.tv_clientId;
      CustomTextViewLight tvClientId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientId == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextViewBold tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentMLIPaymentBinding((ScrollView) rootView, containerLayout, layout,
          rvMenulist, tvClientId, tvCustomerName, tvMessage);
    }
    // Order of checks: container_layout, rv_menulist, tv_clientId, tv_customerName, tv_message.
    // Example: if tv_clientId is missing, id holds R.id.tv_clientId, the message names it, and
    // tv_customerName and tv_message are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

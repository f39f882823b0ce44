/*
 * Binds the company collections screen, a ConstraintLayout with a RecyclerView list and a bold
 * message text, to typed fields. bind resolves both children by ID and throws with the resource
 * name of the first one missing. inflate builds the layout before handing its root to bind. No
 * field aliases the root, so getRoot is the only way to reach it.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentCompanyCollectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMenulist;

  @NonNull
  public final CustomTextViewBold tvMessage;

  private FragmentCompanyCollectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMenulist, @NonNull CustomTextViewBold tvMessage) {
    this.rootView = rootView;
    this.rvMenulist = rvMenulist;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches explicitly if asked, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_company_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyCollectionsBinding bind(@NonNull View rootView) {
    int id;
    // A missing list is reported before the message view is even searched for, because the first
    // null breaks out.
    missingId: {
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

      // The cast to ConstraintLayout happens only after both lookups succeed, so a wrong root type
      // with missing children reports the missing ID instead.
      return new FragmentCompanyCollectionsBinding((ConstraintLayout) rootView, rvMenulist,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

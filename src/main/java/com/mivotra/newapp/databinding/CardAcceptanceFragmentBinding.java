/*
 * Wraps the card_acceptance_fragment layout, a ConstraintLayout root containing one required
 * RecyclerView. inflate produces the tree and bind checks for the RecyclerView, returning the
 * holder or throwing with the missing ID's resource name.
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

import com.mivotra.newapp.R;

public final class CardAcceptanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; adapter and layout manager setup are left to the caller.
   */
  @NonNull
  public final RecyclerView rvCardAcceptance;

  private CardAcceptanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCardAcceptance) {
    this.rootView = rootView;
    this.rvCardAcceptance = rvCardAcceptance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAcceptanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAcceptanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; addView below attaches it only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_acceptance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAcceptanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only mean rv_card_acceptance was absent, so id always
    // names that view on failure.
    missingId: {
      id = R.id.rv_card_acceptance;
      RecyclerView rvCardAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (rvCardAcceptance == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new CardAcceptanceFragmentBinding((ConstraintLayout) rootView, rvCardAcceptance);
    }
    // Builds an error naming the resource so a layout without the list fails fast at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

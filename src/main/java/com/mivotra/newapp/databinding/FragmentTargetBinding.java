package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

/**
 * A wrapper for a view hierarchy in an associated XML layout file.
 *
 * This is <b>generated code</b>. Do not modify by hand.
 *
 * <p>References to the IDs of views in the layout are stored as public final fields.
 * Supports direct access to these views from other classes.
 */
@SuppressWarnings("unused")
public final class FragmentTargetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvMenulist;

  /**
   * Only bind calls this, once rvMenulist is known non-null.
   */
  private FragmentTargetBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvMenulist) {
    this.rootView = rootView;
    this.rvMenulist = rvMenulist;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so inflate returns this layout's root rather than the parent; attaching follows below
    // if requested.
    View root = inflater.inflate(R.layout.fragment_target, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Single lookup; if it fails id still names rv_menulist for the message.
    missingId: {
      id = R.id.rv_menulist;
      RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
      if (rvMenulist == null) {
        break missingId;
      }

      // No field holds the root here, but the cast still throws ClassCastException if the root is
      // not a ScrollView.
      return new FragmentTargetBinding((ScrollView) rootView, rvMenulist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

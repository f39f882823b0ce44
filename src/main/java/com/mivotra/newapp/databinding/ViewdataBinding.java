/*
 * Wraps the viewdata layout, whose root is a LinearLayout, and exposes its single required
 * TextView tev. inflate creates the layout and calls bind. bind fails with a NullPointerException
 * naming tev's ID if that view is absent.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class ViewdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tev;

  /**
   * Only bind calls this, after tev has been found.
   */
  private ViewdataBinding(@NonNull LinearLayout rootView, @NonNull TextView tev) {
    this.rootView = rootView;
    this.tev = tev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tev;
      TextView tev = ViewBindings.findChildViewById(rootView, id);
      if (tev == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a root of another class throws a
      // ClassCastException only once tev is present.
      return new ViewdataBinding((LinearLayout) rootView, tev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

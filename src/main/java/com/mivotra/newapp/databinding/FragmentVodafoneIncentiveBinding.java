/*
 * Binds a small ScrollView-rooted layout whose only looked-up child is a single text view. inflate
 * creates the tree and passes its root to bind. bind casts the root into layout, finds tv_msg, and
 * then either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class FragmentVodafoneIncentiveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvMsg;

  private FragmentVodafoneIncentiveBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView layout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodafoneIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodafoneIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vodafone_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodafoneIncentiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Runs before id is first assigned, which is allowed because the only break follows the
      // assignment of R.id.tv_msg.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentVodafoneIncentiveBinding((ScrollView) rootView, layout, tvMsg);
    }
    // The only way here is the tv_msg lookup returning null, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

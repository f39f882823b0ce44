/*
 * Binds the item_notification layout, a ScrollView holding a title and a content text view, to
 * typed fields. inflate builds the view tree and passes it to bind. bind looks up both text views
 * and fails with an exception naming the first id it cannot find. The root is cast to ScrollView
 * only when both lookups succeed.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomTextViewLight tvContentNotifi;

  @NonNull
  public final CustomTextViewLight tvTitleNotifi;

  /**
   * Only bind calls this, after both lookups returned views.
   */
  private ItemNotificationBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextViewLight tvContentNotifi,
      @NonNull CustomTextViewLight tvTitleNotifi) {
    this.rootView = rootView;
    this.tvContentNotifi = tvContentNotifi;
    this.tvTitleNotifi = tvTitleNotifi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Content is checked before title, so when both are absent the error names
      // tv_content_notifi.
      id = R.id.tv_content_notifi;
      CustomTextViewLight tvContentNotifi = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNotifi == null) {
        break missingId;
      }

      id = R.id.tv_title_notifi;
      CustomTextViewLight tvTitleNotifi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotifi == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException rather than with the
      // missing-view error.
      return new ItemNotificationBinding((ScrollView) rootView, tvContentNotifi, tvTitleNotifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

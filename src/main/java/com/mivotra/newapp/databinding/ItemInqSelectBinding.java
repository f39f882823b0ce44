/*
 * Inflates the item_inq_select layout and keeps typed references to its RelativeLayout root, a
 * CustomButtonBold button and a title text view. bind looks up btn_Inq and then tv_title_item, and
 * throws a NullPointerException naming the first one absent. rlItem is the root itself rather than
 * a lookup, so rlItem and rootView are the same object.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class ItemInqSelectBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomButtonBold btnInq;

  public final RelativeLayout rlItem;

  public final TextView tvTitleItem;

  private ItemInqSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonBold btnInq, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.btnInq = btnInq;
    this.rlItem = rlItem;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInqSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInqSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, comes back; addView below attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inq_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInqSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_Inq;
      CustomButtonBold btnInq = ViewBindings.findChildViewById(rootView, id);
      if (btnInq == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds R.id.btn_Inq; that is harmless because the next
      // step reassigns id before its own null check.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ItemInqSelectBinding((RelativeLayout) rootView, btnInq, rlItem, tvTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

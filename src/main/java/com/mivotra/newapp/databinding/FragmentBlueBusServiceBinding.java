/*
 * Binds the fragment_blue_bus_service layout, whose ScrollView root holds a bold submit button, a
 * reference number EditText and two TextViews. inflate builds the tree and calls bind, which
 * resolves each id in turn. bind then builds the holder, or throws a NullPointerException for the
 * first id it cannot find. The fields are final, so a newly inflated tree needs a new binding.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

public final class FragmentBlueBusServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final EditText referenceNumber;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  private FragmentBlueBusServiceBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull ScrollView layout,
      @NonNull EditText referenceNumber, @NonNull TextView tvNum, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
    this.referenceNumber = referenceNumber;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlueBusServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlueBusServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Passing attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_blue_bus_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlueBusServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If btn_submit and tv_num are both absent, the message names
      // btn_submit and tv_num is never searched for.
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast comes after btn_submit is found, so a root of the wrong type throws
      // ClassCastException only when the button exists.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.reference_number;
      EditText referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      // Every argument here is non-null, because each null check above breaks out before this
      // line.
      return new FragmentBlueBusServiceBinding((ScrollView) rootView, btnSubmit, layout,
          referenceNumber, tvNum, tvNum2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the operation_phone_name layout, whose root is a ScrollView holding a bold button, a
 * linear container and two text inputs. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the four children by id in order, stops at the first one that is absent and
 * reports it by resource name. The layout field is the root itself rather than a child found by
 * lookup.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomEditTextLight;
import com.mivotra.newapp.R;

public final class OperationPhoneNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CustomEditTextLight etCusotmerName;

  @NonNull
  public final EditText etTelecode;

  /**
   * Same object as rootView; bind fills it by casting the root, so it needs no id.
   */
  @NonNull
  public final ScrollView layout;

  private OperationPhoneNameBinding(@NonNull ScrollView rootView,
      @NonNull CustomButtonBold btnSubmit, @NonNull LinearLayout containerLayout,
      @NonNull CustomEditTextLight etCusotmerName, @NonNull EditText etTelecode,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.containerLayout = containerLayout;
    this.etCusotmerName = etCusotmerName;
    this.etTelecode = etTelecode;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationPhoneNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationPhoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here. Attaching happens on the next lines, so
    // bind always receives the inflated ScrollView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.operation_phone_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationPhoneNameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first null one leaves id set to its own value. For
      // example, a missing et_telecode is reported by name after the three earlier lookups
      // succeed.
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.et_cusotmerName;
      CustomEditTextLight etCusotmerName = ViewBindings.findChildViewById(rootView, id);
      if (etCusotmerName == null) {
        break missingId;
      }

      id = R.id.et_telecode;
      EditText etTelecode = ViewBindings.findChildViewById(rootView, id);
      if (etTelecode == null) {
        break missingId;
      }

      // There is no lookup here and id is unchanged, so a root that is not a ScrollView fails with
      // ClassCastException rather than the missing-view exception.
      ScrollView layout = (ScrollView) rootView;

      return new OperationPhoneNameBinding((ScrollView) rootView, btnSubmit, containerLayout,
          etCusotmerName, etTelecode, layout);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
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
public final class FragmentTaqaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etCurrentReading;

  @NonNull
  public final EditText etTransactionId;

  @NonNull
  public final ScrollView layout;

  /**
   * Only bind constructs this, with every view already checked non-null.
   */
  private FragmentTaqaBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnSubmit,
      @NonNull EditText etCurrentReading, @NonNull EditText etTransactionId,
      @NonNull ScrollView layout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCurrentReading = etCurrentReading;
    this.etTransactionId = etTransactionId;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaqaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_taqa, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaqaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any break, id is the one whose lookup returned null, so the error names that view.
    missingId: {
      id = R.id.btn_submit;
      CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_current_reading;
      EditText etCurrentReading = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentReading == null) {
        break missingId;
      }

      id = R.id.et_transactionId;
      EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionId == null) {
        break missingId;
      }

      // Taken by cast since the child lookup skips the root; throws ClassCastException if the root
      // is not a ScrollView.
      ScrollView layout = (ScrollView) rootView;

      return new FragmentTaqaBinding((ScrollView) rootView, btnSubmit, etCurrentReading,
          etTransactionId, layout);
    }
    // Example message: Missing required view with ID: <package>:id/et_transactionId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

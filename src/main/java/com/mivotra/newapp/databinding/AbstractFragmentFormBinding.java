/*
 * Typed view holder for the abstract_fragment_form layout. The static inflate and bind go through
 * DataBindingUtil, which returns the concrete AbstractFragmentFormBindingImpl. The protected
 * constructor only stores the views that subclass passes, and every field is final, so each is set
 * once.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

/**
 * Data binding of abstract_fragment_form: a form of up to two inputs, each with a label and a
 * hint, and a submit button. The root ScrollView is the layout field. AbstractFragmentFormBindingImpl
 * maps the views.
 */
public abstract class AbstractFragmentFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonBold btnSubmit;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  /**
   * The one field that is a container rather than a single view; changing its visibility changes
   * every view inside it.
   */
  @NonNull
  public final LinearLayout wrapperInput2;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * AbstractFragmentFormBindingImpl passes 0.
   */
  protected AbstractFragmentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtonBold btnSubmit, EditText etInput1, EditText etInput2, ScrollView layout,
      TextView tvHint1, TextView tvHint2, TextView tvLabel1, TextView tvLabel2,
      LinearLayout wrapperInput2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.layout = layout;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.wrapperInput2 = wrapperInput2;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static AbstractFragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.abstract_fragment_form, root, attachToRoot);
  }

  /**
   * view must be the root of an inflated abstract_fragment_form; DataBindingUtil picks the binding
   * class from the root's tag.
   */
  public static AbstractFragmentFormBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}

/*
 * Connects UniversityInquieryFragment's annotated fields and submit handler to the views under a
 * given root, and clears them again on unbind. The constructor looks up et_input and layout as
 * required views and routes btn_submit clicks to inquiry through a debouncing listener. unbind
 * works once and throws if called again.
 */
package com.mivotra.newapp.Expenses;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class UniversityInquieryFragment_ViewBinding implements Unbinder {
  private UniversityInquieryFragment target;

  private View view7f0a0067;

  public UniversityInquieryFragment_ViewBinding(final UniversityInquieryFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_studentCode = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_studentCode'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'inquiry'");
    // The submit view is kept so that unbind can remove its click listener.
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inquiry();
      }
    });
  }

  @Override
  public void unbind() {
    UniversityInquieryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_studentCode = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

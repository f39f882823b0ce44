/*
 * Binds the fragment's annotated fields and its submit click to views found under the given root,
 * and clears them again on unbind. Each lookup throws if the id is missing or the view has the
 * wrong type.
 */
package com.mivotra.newapp.Expenses;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class OrmanSchoolFragment_ViewBinding implements Unbinder {
  private OrmanSchoolFragment target;

  private View view7f0a0067;

  public OrmanSchoolFragment_ViewBinding(final OrmanSchoolFragment target, View source) {
    this.target = target;

    View view;
    target.spinner_orman = Utils.findRequiredViewAsType(source, R.id.spinner_orman, "field 'spinner_orman'", Spinner.class);
    target.et_code_student = Utils.findRequiredViewAsType(source, R.id.et_code_student, "field 'et_code_student'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ScrollView.class);
    // The submit button is kept in view7f0a0067 so unbind can remove its listener; clicks reach
    // submit() through DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OrmanSchoolFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_orman = null;
    target.et_code_student = null;
    target.layout = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}

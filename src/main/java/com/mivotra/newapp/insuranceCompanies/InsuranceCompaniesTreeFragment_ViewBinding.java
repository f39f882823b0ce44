/*
 * Binds the list and message views of the InsuranceCompaniesTreeFragment layout into its fields by
 * id and class, and nulls them again on unbind.
 */
package com.mivotra.newapp.insuranceCompanies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class InsuranceCompaniesTreeFragment_ViewBinding implements Unbinder {
  private InsuranceCompaniesTreeFragment target;

  public InsuranceCompaniesTreeFragment_ViewBinding(InsuranceCompaniesTreeFragment target,
      View source) {
    this.target = target;

    // Fails if source lacks the id or the view is of another class.
    target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
  }

  @Override
  public void unbind() {
    InsuranceCompaniesTreeFragment target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menulist = null;
    target.tv_message = null;
  }
}

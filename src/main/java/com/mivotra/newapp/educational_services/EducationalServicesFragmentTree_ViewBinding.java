/*
 * Butter Knife binding for the fragment. The constructor looks up both @BindView fields in the
 * inflated view and throws if either is missing or of the wrong type; unbind sets them back to
 * null.
 */
package com.mivotra.newapp.educational_services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class EducationalServicesFragmentTree_ViewBinding implements Unbinder {
    private EducationalServicesFragmentTree target;

    public EducationalServicesFragmentTree_ViewBinding(EducationalServicesFragmentTree target, View source) {
        this.target = target;

        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    }

    @Override
    public void unbind() {
        EducationalServicesFragmentTree target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        target.tv_message = null;
    }
}

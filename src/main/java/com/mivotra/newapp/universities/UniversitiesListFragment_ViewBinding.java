/*
 * Assigns UniversitiesListFragment's list and message view fields from the inflated layout, and
 * clears them again on unbind.
 */
package com.mivotra.newapp.universities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class UniversitiesListFragment_ViewBinding implements Unbinder {
    private UniversitiesListFragment target;

    @UiThread
    public UniversitiesListFragment_ViewBinding(UniversitiesListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this ID or the view has another type, and names
        // the field in the message.
        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    }

    @Override
    public void unbind() {
        UniversitiesListFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        target.tv_message = null;
    }
}

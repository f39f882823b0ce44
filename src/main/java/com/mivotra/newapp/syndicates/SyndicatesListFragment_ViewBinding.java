/*
 * Binds SyndicatesListFragment's list and message views by ID and clears them again on unbind.
 */
package com.mivotra.newapp.syndicates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class SyndicatesListFragment_ViewBinding implements Unbinder {
    private SyndicatesListFragment target;

    public SyndicatesListFragment_ViewBinding(SyndicatesListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the
        // field in the message.
        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    }

    @Override
    public void unbind() {
        SyndicatesListFragment target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        target.tv_message = null;
    }
}

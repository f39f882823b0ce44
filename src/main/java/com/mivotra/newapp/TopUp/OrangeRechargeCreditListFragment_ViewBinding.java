/*
 * Connects OrangeRechargeCreditListFragment to its list: the constructor finds rv_menulist in the
 * inflated view and stores it on the fragment, and unbind clears it.
 */
package com.mivotra.newapp.TopUp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class OrangeRechargeCreditListFragment_ViewBinding implements Unbinder {
    private OrangeRechargeCreditListFragment target;

    public OrangeRechargeCreditListFragment_ViewBinding(OrangeRechargeCreditListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_menulist or it is not a RecyclerView; the string names
        // the field in the error.
        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrangeRechargeCreditListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
    }
}

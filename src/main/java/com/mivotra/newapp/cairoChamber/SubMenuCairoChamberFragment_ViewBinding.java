/*
 * Connects SubMenuCairoChamberFragment's rv_menulist field to the matching view in the inflated
 * layout and clears it on unbind.
 */
package com.mivotra.newapp.cairoChamber;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class SubMenuCairoChamberFragment_ViewBinding implements Unbinder {

    private SubMenuCairoChamberFragment target;

    public SubMenuCairoChamberFragment_ViewBinding(SubMenuCairoChamberFragment target, View source) {
        this.target = target;
        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubMenuCairoChamberFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
    }
}

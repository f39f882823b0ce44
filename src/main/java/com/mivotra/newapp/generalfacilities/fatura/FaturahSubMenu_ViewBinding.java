/*
 * Sets the fragment's rv_menulist field from the inflated view, throwing if that id is missing.
 * unbind nulls the field again and throws if it is called a second time.
 */
package com.mivotra.newapp.generalfacilities.fatura;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class FaturahSubMenu_ViewBinding implements Unbinder {
    private FaturahSubMenu target;

    public FaturahSubMenu_ViewBinding(FaturahSubMenu target, View source) {
        this.target = target;

        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaturahSubMenu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the exception above.
        this.target = null;

        target.rv_menulist = null;
    }
}

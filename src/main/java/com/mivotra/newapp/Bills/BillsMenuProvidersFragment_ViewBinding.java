/*
 * Connects BillsMenuProvidersFragment's two view fields to the views with ids rv_menulist and
 * container_layout in the inflated layout, and clears them again. The constructor looks up each id
 * with findRequiredViewAsType, which fails when the view is missing or has a different type.
 * unbind nulls both fields and may be called only once per binding.
 */
package com.mivotra.newapp.Bills;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class BillsMenuProvidersFragment_ViewBinding implements Unbinder {
    private BillsMenuProvidersFragment target;

    @UiThread
    public BillsMenuProvidersFragment_ViewBinding(BillsMenuProvidersFragment target, View source) {
        this.target = target;

        // The description string is only used in the error raised when the lookup fails, naming
        // which field could not be bound.
        target.Rv_billsTypes = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'Rv_billsTypes'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BillsMenuProvidersFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Rv_billsTypes = null;
        target.container = null;
    }
}

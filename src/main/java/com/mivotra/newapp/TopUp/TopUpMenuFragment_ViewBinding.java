/*
 * Connects TopUpMenuFragment to its list and its root ConstraintLayout, and unbind clears both
 * fields and the stored target.
 */
package com.mivotra.newapp.TopUp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class TopUpMenuFragment_ViewBinding implements Unbinder {
    private TopUpMenuFragment target;

    public TopUpMenuFragment_ViewBinding(TopUpMenuFragment target, View source) {
        this.target = target;

        target.Rv_topup = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'Rv_topup'", RecyclerView.class);
        // Throws if container_layout is missing or is not a ConstraintLayout.
        target.container = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TopUpMenuFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Rv_topup = null;
        target.container = null;
    }
}

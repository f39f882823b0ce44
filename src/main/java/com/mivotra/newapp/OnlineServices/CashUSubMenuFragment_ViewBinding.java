/*
 * Fills the three bound view fields of CashUSubMenuFragment from the inflated view, and nulls them
 * again on unbind.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class CashUSubMenuFragment_ViewBinding implements Unbinder {
    private CashUSubMenuFragment target;

    @UiThread
    public CashUSubMenuFragment_ViewBinding(CashUSubMenuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field from the given string in its message.
        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashUSubMenuFragment target = this.target;
        // Unbinding works once: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        target.constraintLayout = null;
        target.tv_message = null;
    }
}

/*
 * ButterKnife binder that fills CashUVoucherMenuFragment's three view fields from the inflated
 * layout and nulls them again on unbind.
 */
package com.mivotra.newapp.OnlineServices;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public class CashUVoucherMenuFragment_ViewBinding implements Unbinder {
    private CashUVoucherMenuFragment target;

    /**
     * findRequiredViewAsType throws when an id is missing or the view has another type, and its
     * message names the field.
     */
    public CashUVoucherMenuFragment_ViewBinding(CashUVoucherMenuFragment target, View source) {
        this.target = target;

        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", CustomTextViewBold.class);
    }

    @Override
    public void unbind() {
        CashUVoucherMenuFragment target = this.target;
        // A second unbind throws because the first one already cleared target, which also drops
        // the binder's reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        target.constraintLayout = null;
        target.tv_message = null;
    }
}

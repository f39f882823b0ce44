/*
 * Binds EstablishmentSubMenu's RecyclerView by id from the inflated layout and throws if it is
 * missing or of another type. unbind sets that field back to null, so the fragment must not use
 * rv_menulist after its bindings are cleared, and a second unbind throws IllegalStateException.
 */
package com.mivotra.newapp.generalfacilities.establishment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class EstablishmentSubMenu_ViewBinding implements Unbinder {
    private EstablishmentSubMenu target;


    public EstablishmentSubMenu_ViewBinding(EstablishmentSubMenu target, View source) {
    this.target = target;

        target.rv_menulist = Utils.findRequiredViewAsType(source, R.id.rv_menulist, "field 'rv_menulist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EstablishmentSubMenu target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_menulist = null;
        }
}

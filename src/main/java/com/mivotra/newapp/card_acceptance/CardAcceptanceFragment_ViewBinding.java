/*
 * Connects CardAcceptanceFragment's rv_card_acceptance field to the matching view in the inflated
 * layout and clears it on unbind.
 */
package com.mivotra.newapp.card_acceptance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CardAcceptanceFragment_ViewBinding implements Unbinder {

    private CardAcceptanceFragment target;

    public CardAcceptanceFragment_ViewBinding(CardAcceptanceFragment target, View source) {
        this.target = target;
        target.rv_card_acceptance = Utils.findRequiredViewAsType(source, R.id.rv_card_acceptance, "field 'rv_card_acceptance'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CardAcceptanceFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_card_acceptance = null;
    }
}

/*
 * Binds the fragment_pools_menu layout (a ConstraintLayout root, a RecyclerView and a bold text
 * view) to typed fields. inflate inflates the layout detached, optionally adds it to the parent
 * and calls bind. bind casts the root, then looks up the two children in order and throws
 * NullPointerException naming the first absent id. containerLayout and the root are the same view
 * object.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.R;

public final class FragmentPoolsMenuBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind assigns the root itself here, so it always equals getRoot().
     */
    @NonNull public final ConstraintLayout containerLayout;

    @NonNull public final RecyclerView rvMenulist;

    @NonNull public final CustomTextViewBold tvMessage;

    private FragmentPoolsMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout,
            @NonNull RecyclerView rvMenulist,
            @NonNull CustomTextViewBold tvMessage
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.rvMenulist = rvMenulist;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPoolsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPoolsMenuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // A given parent only supplies layout params here; addView below does the actual attach
        // and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pools_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPoolsMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before id is assigned; the throw below is reachable only
            // through a break, after id has a value.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.rv_menulist;
            RecyclerView rvMenulist = ViewBindings.findChildViewById(rootView, id);
            if (rvMenulist == null) {
                break missingId;
            }

            id = R.id.tv_message;
            CustomTextViewBold tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new FragmentPoolsMenuBinding((ConstraintLayout) rootView, containerLayout,
                    rvMenulist, tvMessage);
        }
        // Reached only by a break, with id set to the missing view; for example, an absent list
        // reports "com.mivotra.newapp:id/rv_menulist".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

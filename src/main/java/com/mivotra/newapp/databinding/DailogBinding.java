/*
 * Wraps the dailog layout, whose root is a RelativeLayout, in a ViewBinding that exposes only that
 * root, because no child views are bound.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotra.newapp.R;

public final class DailogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DailogBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Passing parent still lets it build layout params
        // for that parent, and the root is attached below only when requested.
        View root = inflater.inflate(R.layout.dailog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
        return new DailogBinding((RelativeLayout) rootView);
    }
}

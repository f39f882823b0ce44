/*
 * Binds the dailog_error_message layout, a ConstraintLayout holding a cancel button, an image and
 * a message text. Both inflate overloads end in bind. bind resolves the three ids in order and
 * either builds the binding with all of them or throws, naming the first one that is absent.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class DailogErrorMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButtonBold btnCancel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomTextViewLight tvMessage;

    private DailogErrorMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButtonBold btnCancel, @NonNull ImageView imageView,
            @NonNull CustomTextViewLight tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.imageView = imageView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root for that parent without adding
        // it. The explicit addView below attaches the root only on request.
        View root = inflater.inflate(R.layout.dailog_error_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogErrorMessageBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be named.
        int id;
        // With three lookups, a missing imageView means btn_cancel was found, tv_message is never
        // searched, and id equals R.id.imageView when the block is left.
        missingId: {
            id = R.id.btn_cancel;
            CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_message;
            CustomTextViewLight tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // This is reached only after every lookup returned a view, so no field of the result
            // is null.
            return new DailogErrorMessageBinding((ConstraintLayout) rootView, btnCancel, imageView,
                    tvMessage);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable. Each missing view is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

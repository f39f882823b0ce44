/*
 * Binds the dailog_operation layout, rooted in a ScrollView, exposing cancel and print buttons,
 * message and title texts, and a plain View. inflate creates the views and delegates to bind. bind
 * collects the five children by id and returns them in one holder with final fields, or throws
 * when any child is absent.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

/**
 * The fields are final and set once by the private constructor, so a binding refers to the same
 * views for its lifetime.
 */
public final class DailogOperationBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CustomButtonBold btnCancel;

    @NonNull
    public final CustomButtonBold btnPrint;

    @NonNull
    public final CustomTextViewLight tvMessage;

    @NonNull
    public final CustomTextViewLight tvTitle;

    @NonNull
    public final View view3;

    private DailogOperationBinding(@NonNull ScrollView rootView, @NonNull CustomButtonBold btnCancel,
            @NonNull CustomButtonBold btnPrint, @NonNull CustomTextViewLight tvMessage,
            @NonNull CustomTextViewLight tvTitle, @NonNull View view3) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPrint = btnPrint;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.view3 = view3;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DailogOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The flag is applied by addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dailog_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogOperationBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so the first missing view can be named.
        int id;
        // The return inside the block is the only normal exit. Every break falls through to the
        // throw after it.
        missingId: {
            id = R.id.btn_cancel;
            CustomButtonBold btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_print;
            CustomButtonBold btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.tv_message;
            CustomTextViewLight tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextViewLight tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // view3 is kept as a bare View, so a view of any class under this id satisfies the
            // lookup.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // This is reached once all five children are resolved. The ScrollView cast fails with
            // ClassCastException for any other root type.
            return new DailogOperationBinding((ScrollView) rootView, btnCancel, btnPrint, tvMessage,
                    tvTitle, view3);
        }
        // If only view3 is absent, the first four lookups pass and the message names view3's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

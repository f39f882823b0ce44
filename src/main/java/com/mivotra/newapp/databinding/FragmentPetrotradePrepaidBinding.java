/*
 * Binds the fragment_petrotrade_prepaid layout, whose only looked-up child is one AppCompatButton,
 * to a typed object. inflate inflates the layout detached, optionally adds it to the parent and
 * passes the root to bind. bind throws NullPointerException naming the id when the button is
 * absent.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.R;

public final class FragmentPetrotradePrepaidBinding implements ViewBinding {

    @NonNull private final ScrollView rootView;

    @NonNull public final AppCompatButton inquireBtn;

    private FragmentPetrotradePrepaidBinding(
            @NonNull ScrollView rootView,
            @NonNull AppCompatButton inquireBtn
    ) {
        this.rootView = rootView;
        this.inquireBtn = inquireBtn;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPetrotradePrepaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetrotradePrepaidBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so the inflated root itself comes back; attaching happens only
        // through addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_petrotrade_prepaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPetrotradePrepaidBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed, and the id constant is used directly
        // both for the search and for the error message.
        AppCompatButton inquireBtn = ViewBindings.findChildViewById(rootView, R.id.inquireBtn);
        if (inquireBtn == null) {
            // The message carries the full resource name, e.g. "com.mivotra.newapp:id/inquireBtn".
            String missingId = rootView.getResources().getResourceName(R.id.inquireBtn);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ScrollView; otherwise ClassCastException is
        // thrown after the button was found.
        return new FragmentPetrotradePrepaidBinding((ScrollView) rootView, inquireBtn);
    }
}

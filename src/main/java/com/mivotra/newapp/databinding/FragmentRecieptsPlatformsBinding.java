/*
 * Binds the fragment_reciepts_platforms layout, a ScrollView root with a submit button, a billing
 * account EditText and two light text views, to typed fields. inflate inflates the layout
 * detached, optionally adds it to the parent and hands the root to bind. bind looks up the four
 * children in order, uses the root itself as layout, and throws NullPointerException with the
 * first absent id's resource name.
 */
package com.mivotra.newapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;

public final class FragmentRecieptsPlatformsBinding implements ViewBinding {

    @NonNull private final ScrollView rootView;

    @NonNull public final CustomButtonBold btnSubmit;

    @NonNull public final EditText etBillingAccount;

    /**
     * The root view itself, not a looked-up child, so it equals getRoot().
     */
    @NonNull public final ScrollView layout;

    @NonNull public final CustomTextViewLight nationalNumber;

    @NonNull public final CustomTextViewLight nationalNumberHint;

    private FragmentRecieptsPlatformsBinding(
            @NonNull ScrollView rootView,
            @NonNull CustomButtonBold btnSubmit,
            @NonNull EditText etBillingAccount,
            @NonNull ScrollView layout,
            @NonNull CustomTextViewLight nationalNumber,
            @NonNull CustomTextViewLight nationalNumberHint
    ) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etBillingAccount = etBillingAccount;
        this.layout = layout;
        this.nationalNumber = nationalNumber;
        this.nationalNumberHint = nationalNumberHint;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecieptsPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecieptsPlatformsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // With attachToRoot false the returned view is the layout root; addView below performs the
        // attach and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_reciepts_platforms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecieptsPlatformsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. A break leaves it naming the first missing view, e.g.
        // "com.mivotra.newapp:id/nationalNumber".
        missingId: {
            id = R.id.btn_submit;
            CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_billing_account;
            EditText etBillingAccount = ViewBindings.findChildViewById(rootView, id);
            if (etBillingAccount == null) {
                break missingId;
            }

            // For a root that is not a ScrollView, this cast throws ClassCastException once the
            // first two lookups succeed, before nationalNumber is checked.
            ScrollView layout = (ScrollView) rootView;

            id = R.id.nationalNumber;
            CustomTextViewLight nationalNumber = ViewBindings.findChildViewById(rootView, id);
            if (nationalNumber == null) {
                break missingId;
            }

            id = R.id.nationalNumberHint;
            CustomTextViewLight nationalNumberHint = ViewBindings.findChildViewById(rootView, id);
            if (nationalNumberHint == null) {
                break missingId;
            }

            return new FragmentRecieptsPlatformsBinding((ScrollView) rootView, btnSubmit,
                    etBillingAccount, layout, nationalNumber, nationalNumberHint);
        }
        // Runs only after a break, so id holds the last id assigned, the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

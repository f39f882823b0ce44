/*
 * Binds the views of the fragment_petro_form layout so callers reach its submit button and two
 * text fields through typed fields instead of repeated lookups. Either inflate overload inflates
 * the layout without attaching it, then hands the root to bind. bind finds each child by id, casts
 * the root to ScrollView and builds the single immutable instance. A layout lacking any of the
 * three looked-up ids makes bind throw NullPointerException rather than return a partial binding.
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
import com.mivotra.newapp.R;

/**
 * Holds final references fixed at construction; the private constructor leaves inflate and bind as
 * the only ways to obtain an instance.
 */
public final class FragmentPetroFormBinding implements ViewBinding {

    @NonNull private final ScrollView rootView;

    @NonNull public final CustomButtonBold btnSubmit;

    @NonNull public final EditText etMobileNo;

    @NonNull public final EditText etTransactionId;

    /**
     * The same object as the root view: bind casts the root itself rather than looking up a child.
     */
    @NonNull public final ScrollView layout;

    private FragmentPetroFormBinding(
            @NonNull ScrollView rootView,
            @NonNull CustomButtonBold btnSubmit,
            @NonNull EditText etMobileNo,
            @NonNull EditText etTransactionId,
            @NonNull ScrollView layout
    ) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etMobileNo = etMobileNo;
        this.etTransactionId = etTransactionId;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPetroFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no parent until the
        // caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetroFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot stays false even when attaching, so a given parent only supplies layout
        // params and inflate returns the layout's own root rather than the parent; addView below
        // does the attach and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_petro_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPetroFormBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up. After a break it names the first missing view,
        // e.g. "com.mivotra.newapp:id/et_mobile_No".
        missingId: {
            id = R.id.btn_submit;
            CustomButtonBold btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_mobile_No;
            EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_transactionId;
            EditText etTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionId == null) {
                break missingId;
            }

            // A root that is not a ScrollView makes this cast throw ClassCastException before the
            // binding is built.
            ScrollView layout = (ScrollView) rootView;

            return new FragmentPetroFormBinding((ScrollView) rootView, btnSubmit, etMobileNo,
                    etTransactionId, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

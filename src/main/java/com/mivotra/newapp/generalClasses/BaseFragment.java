/*
 * Gives fragments a data-binding base: each subclass names its layout through getLayoutId, and
 * onCreateView inflates that layout once and returns the binding's root. Because the binding is
 * kept, a later onCreateView returns the same view tree instead of inflating a new one.
 */
package com.mivotra.newapp.generalClasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when binding is null keeps view state across repeated onCreateView calls;
        // attachToParent is false because the fragment manager attaches the view.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * @return Layout ID
     */
    public abstract int getLayoutId();
}

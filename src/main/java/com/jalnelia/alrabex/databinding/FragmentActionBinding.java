/*
 * Gives typed access to the single RecyclerView of the fragment_action layout, either by inflating
 * the layout or by wrapping an existing tree. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overload that takes one.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnelia.alrabex.R;

/**
 * Is abstract, so instances come only from the static methods or from a subclass constructor.
 */
public abstract class FragmentActionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAction;

    protected FragmentActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAction = rvAction;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only gives the layout params,
     * which suits a fragment returning the root from onCreateView.
     */
    @NonNull
    public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentActionBinding>inflateInternal(inflater, R.layout.fragment_action, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root has no parent layout params until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentActionBinding>inflateInternal(inflater, R.layout.fragment_action, null, false, component);
    }

    public static FragmentActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_action, since the result is cast to this class.
        return (FragmentActionBinding)bind(component, view, R.layout.fragment_action);
    }
}

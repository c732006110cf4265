/*
 * Holds the two views of the fragment_home_tab layout, a RecyclerView and a SmartRefreshLayout
 * from the smartrefresh library, and creates bindings for that layout. Each inflate overload ends
 * in inflateInternal with R.layout.fragment_home_tab. Each bind overload ends in
 * ViewDataBinding.bind on an inflated tree. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(). The subclass passes the views in through the protected
 * constructor, and they never change afterwards.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.fragment_home_tab (a subject tab of the home page).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class FragmentHomeTabBinding extends ViewDataBinding {
    /**
     * Filled by the subclass from slot 2, the view with id rv_home.
     */
    @NonNull
    public final RecyclerView rvHome;
    /**
     * Filled from slot 1, the view with id srl; it must be a SmartRefreshLayout or the subclass's
     * cast throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * rvHome comes before srl in name order, even though srl has the lower slot number.
     */
    protected FragmentHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvHome, SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHome = rvHome;
        this.srl = srl;
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root receives the new view or only lends its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding together; the result's type
        // follows from R.layout.fragment_home_tab.
        return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, R.layout.fragment_home_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, R.layout.fragment_home_tab, null, false, component);
    }

    public static FragmentHomeTabBinding bind(@NonNull View view) {
        // Only for a tree inflated from fragment_home_tab; the default component is filled in
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_home_tab layout.
        return (FragmentHomeTabBinding)bind(component, view, R.layout.fragment_home_tab);
    }
}

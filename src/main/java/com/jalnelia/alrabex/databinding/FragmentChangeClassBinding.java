/*
 * Declares the binding type for the change class fragment layout and the static entry points that
 * create one. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass
 * R.layout.fragment_change_class to the ViewDataBinding helpers, and the result is the generated
 * subclass whose constructor fills the two view fields.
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
 * Typed access to the views of R.layout.fragment_change_class: the srl refresh layout and the
 * rvCourse list inside it. The layout has no binding variables.
 */
public abstract class FragmentChangeClassBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected FragmentChangeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCourse, SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCourse = rvCourse;
        this.srl = srl;
    }

    @NonNull
    public static FragmentChangeClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component is set as default on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is also added to root as a child.
        return ViewDataBinding.<FragmentChangeClassBinding>inflateInternal(inflater, R.layout.fragment_change_class, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentChangeClassBinding>inflateInternal(inflater, R.layout.fragment_change_class, null, false, component);
    }

    public static FragmentChangeClassBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeClassBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_change_class layout.
        return (FragmentChangeClassBinding)bind(component, view, R.layout.fragment_change_class);
    }
}

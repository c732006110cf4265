/*
 * Offers three routes to this binding: inflate under a parent, inflate with no parent, or bind an
 * already inflated view, all for R.layout.activity_change_to_target_class. The overloads without a
 * component argument add DataBindingUtil's default component and delegate. Only the deprecated
 * ones call into ViewDataBinding.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.activity_change_to_target_class: the llContent container,
 * the llFilter bar, and the srl refresh layout around the rvCourse list. No binding variables.
 */
public abstract class ActivityChangeToTargetClassBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final RecyclerView rvCourse;

    /**
     * srl is a SmartRefreshLayout from the refresh library; the binding only holds the reference.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected ActivityChangeToTargetClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent, LinearLayout llFilter, RecyclerView rvCourse, SmartRefreshLayout srl) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llFilter = llFilter;
        this.rvCourse = rvCourse;
        this.srl = srl;
    }

    @NonNull
    public static ActivityChangeToTargetClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeToTargetClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding for its root.
        return ViewDataBinding.<ActivityChangeToTargetClassBinding>inflateInternal(inflater, R.layout.activity_change_to_target_class, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeToTargetClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeToTargetClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and a false attach give a detached view with no parent layout params.
        return ViewDataBinding.<ActivityChangeToTargetClassBinding>inflateInternal(inflater, R.layout.activity_change_to_target_class, null, false, component);
    }

    public static ActivityChangeToTargetClassBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeToTargetClassBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_change_to_target_class layout.
        return (ActivityChangeToTargetClassBinding)bind(component, view, R.layout.activity_change_to_target_class);
    }
}

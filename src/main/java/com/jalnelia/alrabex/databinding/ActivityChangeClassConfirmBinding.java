/*
 * Exposes the LinearLayout and RecyclerView of the activity_change_class_confirm layout as final
 * fields, with static factories that build or wrap the binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with activity_change_class_confirm. The bind overloads adopt a
 * view tree already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those that take one are deprecated.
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

import com.jalnelia.alrabex.R;

public abstract class ActivityChangeClassConfirmBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvCourse;

    /**
     * A subclass finds llContent and rvCourse in the tree and passes them here; the local field
     * count goes straight to ViewDataBinding.
     */
    protected ActivityChangeClassConfirmBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llContent, RecyclerView rvCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rvCourse = rvCourse;
    }

    @NonNull
    public static ActivityChangeClassConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeClassConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added under root; otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<ActivityChangeClassConfirmBinding>inflateInternal(inflater, R.layout.activity_change_class_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeClassConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeClassConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns a detached hierarchy, so the caller must attach
        // binding.getRoot() before rvCourse can display items.
        return ViewDataBinding.<ActivityChangeClassConfirmBinding>inflateInternal(inflater, R.layout.activity_change_class_confirm, null, false, component);
    }

    public static ActivityChangeClassConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeClassConfirmBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must have been inflated from activity_change_class_confirm; the cast relies on
        // the library creating the binding that matches that layout id.
        return (ActivityChangeClassConfirmBinding)bind(component, view, R.layout.activity_change_class_confirm);
    }
}

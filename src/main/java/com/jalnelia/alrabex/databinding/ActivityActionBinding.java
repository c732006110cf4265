/*
 * Holds typed references to the SlidingTabLayout and ViewPager of the activity_action layout and
 * supplies the static inflate and bind entry points. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with activity_action, either attached to a parent or detached.
 * The bind overloads wrap a view tree that was inflated from the same layout. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(), and those that take
 * one are marked deprecated.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnelia.alrabex.R;

public abstract class ActivityActionBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout srlTab;

    @NonNull
    public final ViewPager vpAction;

    /**
     * The two views come from the subclass, which finds them in the inflated tree; both fields are
     * final and annotated non-null.
     */
    protected ActivityActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout srlTab, ViewPager vpAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlTab = srlTab;
        this.vpAction = vpAction;
    }

    @NonNull
    public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only to build layout parameters and the new
        // tree is returned without a parent.
        return ViewDataBinding.<ActivityActionBinding>inflateInternal(inflater, R.layout.activity_action, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Gives a parentless hierarchy; the caller must attach binding.getRoot() itself before the
        // tab layout and pager can appear.
        return ViewDataBinding.<ActivityActionBinding>inflateInternal(inflater, R.layout.activity_action, null, false, component);
    }

    public static ActivityActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view tree inflated from activity_action, since that layout id is what
        // the library uses to choose the binding type.
        return (ActivityActionBinding)bind(component, view, R.layout.activity_action);
    }
}

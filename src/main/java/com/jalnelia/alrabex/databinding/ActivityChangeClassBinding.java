/*
 * Wraps the SlidingTabLayout and ViewPager of the activity_change_class layout in final fields and
 * offers static factories for the binding. The inflate overloads pass activity_change_class to
 * ViewDataBinding.inflateInternal, either attached to a parent or detached. The bind overloads
 * wrap a tree inflated from that layout. Overloads without a component parameter supply
 * DataBindingUtil.getDefaultComponent(), so callers rarely pass a component.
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

public abstract class ActivityChangeClassBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout srlTab;

    @NonNull
    public final ViewPager vpCourse;

    /**
     * A subclass supplies the views after finding them in the tree; the fields are final and stay
     * fixed for the binding's lifetime.
     */
    protected ActivityChangeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SlidingTabLayout srlTab, ViewPager vpCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlTab = srlTab;
        this.vpCourse = vpCourse;
    }

    @NonNull
    public static ActivityChangeClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the new tree is
        // returned without a parent.
        return ViewDataBinding.<ActivityChangeClassBinding>inflateInternal(inflater, R.layout.activity_change_class, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the two-argument form, which inflates without
        // any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root has no parent, so the caller must attach it before srlTab and vpCourse
        // can show.
        return ViewDataBinding.<ActivityChangeClassBinding>inflateInternal(inflater, R.layout.activity_change_class, null, false, component);
    }

    public static ActivityChangeClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeClassBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_change_class, because that layout id decides which
        // binding type the library creates.
        return (ActivityChangeClassBinding)bind(component, view, R.layout.activity_change_class);
    }
}

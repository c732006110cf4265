/*
 * Declares the typed view holder and the factory methods for the course list layout. The layout
 * holds a refresh container wrapping a RecyclerView, plus filter and content rows. Each inflate
 * overload resolves to inflateInternal with R.layout.activity_my_course. The overloads without a
 * component use DataBindingUtil's default. The concrete subclass feeds in the views it located,
 * with the root itself arriving as llRoot.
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
 * Typed access to the views of R.layout.activity_my_course. llRoot is the root; the title bar views are found by id.
 */
public abstract class ActivityMyCourseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llFilter;

    /**
     * Unlike most bindings here, the root view has a public field, so callers can reach it
     * directly.
     */
    @NonNull
    public final LinearLayout llRoot;

    /**
     * The list view for courses. Its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView rvCourse;

    /**
     * The pull-to-refresh container that wraps the course list in the subclass's slot order.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    protected ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent, LinearLayout llFilter, LinearLayout llRoot, RecyclerView rvCourse, SmartRefreshLayout srl) {
        // The subclass passes 0 for the local field count, matching a layout without observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.llFilter = llFilter;
        this.llRoot = llRoot;
        this.rvCourse = rvCourse;
        this.srl = srl;
    }

    /**
     * If attachToRoot is true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells inflateInternal which binding to create. The generic type only fixes
        // the return type.
        return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root view gets no parent-derived layout params.
        return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityMyCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if view comes from a different layout.
        return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
    }
}

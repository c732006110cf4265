/*
 * Holds the two views of the fragment_my_course layout, a RecyclerView and a SmartRefreshLayout,
 * and the static ways to create the binding. The inflate overloads go through inflateInternal with
 * R.layout.fragment_my_course. The bind overloads go through ViewDataBinding.bind for a tree
 * already inflated from it. The default component is supplied where none is passed.
 * FragmentMyCourseBindingImpl fills both fields from its slot array through the protected
 * constructor.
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
 * Typed access to the views of R.layout.fragment_my_course: the slr refresh layout and the rvCourse list in it.
 */
public abstract class FragmentMyCourseBinding extends ViewDataBinding {
    /**
     * Filled from slot 2, the view with id rv_course.
     */
    @NonNull
    public final RecyclerView rvCourse;

    /**
     * Filled from slot 1, the view with id slr; it must be a SmartRefreshLayout or the subclass's
     * cast throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout slr;

    /**
     * rvCourse is passed first by name order, though slr holds the lower slot.
     */
    protected FragmentMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCourse, SmartRefreshLayout slr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCourse = rvCourse;
        this.slr = slr;
    }

    @NonNull
    public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the view to root and only taking root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyCourseBinding>inflateInternal(inflater, R.layout.fragment_my_course, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMyCourseBinding>inflateInternal(inflater, R.layout.fragment_my_course, null, false, component);
    }

    public static FragmentMyCourseBinding bind(@NonNull View view) {
        // Only valid for a tree inflated from fragment_my_course; the default component is added
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding returned for R.layout.fragment_my_course is of this
        // type.
        return (FragmentMyCourseBinding)bind(component, view, R.layout.fragment_my_course);
    }
}

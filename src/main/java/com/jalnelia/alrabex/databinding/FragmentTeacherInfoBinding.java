/*
 * Gives typed access to the teacher info layout's one id'd view, a RecyclerView, and makes
 * bindings either by inflating the layout or from a root that is already inflated. Each inflate
 * and bind overload without a component passes DataBindingUtil's default component to its
 * deprecated counterpart. That counterpart does the work through ViewDataBinding with
 * R.layout.fragment_teacher_info.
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
 * Typed access to the views with ids in R.layout.fragment_teacher_info (a tab of the teacher page).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class FragmentTeacherInfoBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the view in slot 1 of the Impl.
     */
    @NonNull
    public final RecyclerView rvCourse;

    /**
     * The local field count goes straight to ViewDataBinding; the Impl passes 0 because nothing is
     * observed.
     */
    protected FragmentTeacherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCourse = rvCourse;
    }

    @NonNull
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the return type; the instance comes from data binding's
        // lookup for this layout id.
        return ViewDataBinding.<FragmentTeacherInfoBinding>inflateInternal(inflater, R.layout.fragment_teacher_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the returned root has no parent until the caller adds it.
        return ViewDataBinding.<FragmentTeacherInfoBinding>inflateInternal(inflater, R.layout.fragment_teacher_info, null, false, component);
    }

    /**
     * Reuses an existing view tree instead of inflating a new one.
     */
    public static FragmentTeacherInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeacherInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_teacher_info layout.
        return (FragmentTeacherInfoBinding)bind(component, view, R.layout.fragment_teacher_info);
    }
}

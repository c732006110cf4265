/*
 * Declares the abstract binding for R.layout.activity_class_search: five final view references,
 * filled once by a subclass constructor, plus static inflate and bind factories. The overloads
 * without a component read DataBindingUtil's default component. They forward to deprecated
 * overloads that pass it, along with the layout id, to ViewDataBinding.inflateInternal or bind.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.customview.taglayout.FlowTagLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.activity_class_search (course search).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class ActivityClassSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    /**
     * Typed as FlowTagLayout from the customview.taglayout package, so the view at its slot must
     * be that class or the subclass cast fails.
     */
    @NonNull
    public final FlowTagLayout ftlHistory;
    @NonNull
    public final ImageView ivSearchClean;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;

    /**
     * Arguments go in field-name order. ActivityClassSearchBindingImpl reads them from slots 1, 5,
     * 2, 3 and 4, which follow layout order instead.
     */
    protected ActivityClassSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, FlowTagLayout ftlHistory, ImageView ivSearchClean,
            TextView tvCancel, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ftlHistory = ftlHistory;
        this.ivSearchClean = ivSearchClean;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static ActivityClassSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component is allowed here and means no component was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassSearchBinding>inflateInternal(inflater, R.layout.activity_class_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClassSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attach set to false give a detached view that gets no layout params from
        // a parent.
        return ViewDataBinding.<ActivityClassSearchBinding>inflateInternal(inflater, R.layout.activity_class_search, null, false, component);
    }

    public static ActivityClassSearchBinding bind(@NonNull View view) {
        // Forwards with the default component; the deprecated overload casts the result to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_class_search layout.
        return (ActivityClassSearchBinding)bind(component, view, R.layout.activity_class_search);
    }
}

/*
 * Holds typed, final references to the eight id'd views of R.layout.activity_school_detail and the
 * static factories that produce them. Each inflate overload inflates the layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view tree that was already
 * inflated from it; in both cases the data binding library builds the concrete subclass, which
 * passes every view to the constructor here. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that do.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.activity_school_detail (campus detail).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class ActivitySchoolDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvSchool;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive in alphabetical field order, not layout order, so a subclass must pair each
     * argument with the right slot; _localFieldCount is the number of observed fields, which the
     * subclass passes as 0.
     */
    protected ActivitySchoolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivShare, RelativeLayout rlBack, RelativeLayout rlShare,
            RelativeLayout rlTitle, RecyclerView rvSchool, SmartRefreshLayout srl,
            TextView tvTitle) {
        // The base constructor must run first, as Java requires, before the final fields can be
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.rlBack = rlBack;
        this.rlShare = rlShare;
        this.rlTitle = rlTitle;
        this.rvSchool = rvSchool;
        this.srl = srl;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set on DataBindingUtil; null is
        // accepted here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides the layout parameters for the inflated root view, and it becomes the
        // parent only when attachToRoot is true.
        return ViewDataBinding.<ActivitySchoolDetailBinding>inflateInternal(inflater, R.layout.activity_school_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view comes back unattached and without parent layout
        // parameters, so the caller must add it, for example with setContentView.
        return ViewDataBinding.<ActivitySchoolDetailBinding>inflateInternal(inflater, R.layout.activity_school_detail, null, false, component);
    }

    public static ActivitySchoolDetailBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view if there is one, rather than building a
        // second one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySchoolDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_school_detail layout.
        return (ActivitySchoolDetailBinding)bind(component, view, R.layout.activity_school_detail);
    }
}

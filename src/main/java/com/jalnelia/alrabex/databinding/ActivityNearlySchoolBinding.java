/*
 * Declares the typed holder for the nearby-campus layout: a map, a top bar with back, filter and
 * share views, and a shadowed panel holding a movable list. The inflate overloads all reach
 * inflateInternal with R.layout.activity_nearly_school. The overloads without a component pass
 * DataBindingUtil's default. bind adopts a view that is already inflated. The concrete subclass
 * fills the eight views through the protected constructor.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.jalnelia.custom.view.MovableRecyclerView;
import com.lihang.ShadowLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.activity_nearly_school (nearby campuses).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class ActivityNearlySchoolBinding extends ViewDataBinding {
    /**
     * The back icon in the top bar.
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * A second icon shown in the filter row next to tvFilter.
     */
    @NonNull
    public final ImageView ivDrop;
    /**
     * The share icon in the top bar.
     */
    @NonNull
    public final ImageView ivShare;
    /**
     * The filter row that holds tvFilter and ivDrop.
     */
    @NonNull
    public final LinearLayout llFilter;
    /**
     * The map view that fills the screen behind the panel.
     */
    @NonNull
    public final MapView map;
    /**
     * The campus list, held in a RecyclerView subclass from the app's own custom view package.
     */
    @NonNull
    public final MovableRecyclerView rvSchool;
    /**
     * The shadowed container that wraps the campus list.
     */
    @NonNull
    public final ShadowLayout slContent;
    /**
     * The filter label inside llFilter.
     */
    @NonNull
    public final TextView tvFilter;

    protected ActivityNearlySchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivDrop, ImageView ivShare, LinearLayout llFilter,
            MapView map, MovableRecyclerView rvSchool, ShadowLayout slContent, TextView tvFilter) {
        // The subclass passes 0 for the local field count because no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDrop = ivDrop;
        this.ivShare = ivShare;
        this.llFilter = llFilter;
        this.map = map;
        this.rvSchool = rvSchool;
        this.slContent = slContent;
        this.tvFilter = tvFilter;
    }

    @NonNull
    public static ActivityNearlySchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new view is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNearlySchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and the choice of binding class are left to inflateInternal, keyed by this
        // layout id.
        return ViewDataBinding.<ActivityNearlySchoolBinding>inflateInternal(inflater, R.layout.activity_nearly_school, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNearlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNearlySchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree.
        return ViewDataBinding.<ActivityNearlySchoolBinding>inflateInternal(inflater, R.layout.activity_nearly_school, null, false, component);
    }

    public static ActivityNearlySchoolBinding bind(@NonNull View view) {
        // Binds an existing root from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNearlySchoolBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_nearly_school layout.
        return (ActivityNearlySchoolBinding)bind(component, view, R.layout.activity_nearly_school);
    }
}

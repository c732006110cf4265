/*
 * Declares the abstract binding for R.layout.activity_coupon, holding three final views: a
 * LinearLayout, a SlidingTabLayout and a ViewPager. The static inflate methods build the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that has already been inflated.
 * The overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads. A subclass fills the fields once through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.activity_coupon: the tab strip and pager inside llContent.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;

    /**
     * Typed as the flyco SlidingTabLayout, so the view at its slot must be that class or the cast
     * in a subclass fails.
     */
    @NonNull
    public final SlidingTabLayout srlTab;

    @NonNull
    public final ViewPager vpHome;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent, SlidingTabLayout srlTab, ViewPager vpHome) {
        // A local field count of zero, as the subclass passes, means no observables are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.srlTab = srlTab;
        this.vpHome = vpHome;
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false with a non-null root only takes
        // root's layout params.
        return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
    }

    public static ActivityCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_coupon layout.
        return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
    }
}

/*
 * Gives typed access to the single RecyclerView of the fragment_coupon layout and provides the
 * static ways to create the binding. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_coupon. Each bind overload ends in ViewDataBinding.bind on a view tree that is
 * already inflated. The forms without a component fill in DataBindingUtil.getDefaultComponent().
 * FragmentCouponBindingImpl supplies the view through the protected constructor, so callers only
 * ever hold this abstract type.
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
 * Binding for R.layout.fragment_coupon, which exposes only rvCoupon.
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
    /**
     * Set once, from slot 1 of the subclass's bindings array, which mapBindings fills with the
     * view whose id is rv_coupon.
     */
    @NonNull
    public final RecyclerView rvCoupon;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCoupon) {
        // The subclass passes a field count of 0, so the base class tracks no observable fields
        // for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCoupon = rvCoupon;
    }

    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout params to the new view; with true,
        // the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and without layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, null, false, component);
    }

    /**
     * The view must already be inflated from fragment_coupon; the default component is filled in
     * here.
     */
    public static FragmentCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_coupon layout.
        return (FragmentCouponBinding)bind(component, view, R.layout.fragment_coupon);
    }
}

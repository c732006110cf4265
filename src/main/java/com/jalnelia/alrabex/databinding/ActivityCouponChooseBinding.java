/*
 * Gives typed, non-null references to five views of the coupon-choosing layout: a container, the
 * coupon list, the select-count and price labels, and the confirm button. Callers get an instance
 * in one of two ways. The inflate overloads create the views from R.layout.activity_coupon_choose,
 * and the bind overloads wrap a view tree already inflated from that layout. Both routes end in
 * ViewDataBinding's static helpers, and a concrete subclass fills the fields once through the
 * protected constructor.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public abstract class ActivityCouponChooseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCoupon;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvSelectCount;

    /**
     * Receives views the subclass has already looked up. The fields are final, so each reference
     * is fixed for the binding's lifetime. _localFieldCount tells the base class how many
     * observable fields it must track.
     */
    protected ActivityCouponChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llContent
            , androidx.recyclerview.widget.RecyclerView rvCoupon
            , android.widget.TextView tvConfirm
            , android.widget.TextView tvPrice
            , android.widget.TextView tvSelectCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rvCoupon = rvCoupon;
        this.tvConfirm = tvConfirm;
        this.tvPrice = tvPrice;
        this.tvSelectCount = tvSelectCount;
    }

    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component held by DataBindingUtil, which stays null unless
        // one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponChooseBinding>inflateInternal(inflater, R.layout.activity_coupon_choose, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot apply the root element's layout_ attributes, so the
        // caller must give the view its own parameters when adding it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponChooseBinding>inflateInternal(inflater, R.layout.activity_coupon_choose, null, false, component);
    }

    public static ActivityCouponChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library helper returns the base ViewDataBinding type.
        return (ActivityCouponChooseBinding)bind(component, view, R.layout.activity_coupon_choose);
    }
}

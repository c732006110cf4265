/*
 * Declares the typed holder for the payment result layout: price, course, order and pay-time
 * labels, two navigation labels and an image inside a scroll view. The inflate overloads all go to
 * inflateInternal with R.layout.activity_pay_result. The overloads without a component take
 * DataBindingUtil's default. bind wraps an already inflated root. The concrete subclass supplies
 * the views in this class's parameter order.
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

/**
 * Holds only view references, since the layout declares no binding variables.
 */
public abstract class ActivityPayResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivOldLeadNew;

    @NonNull
    public final android.widget.ScrollView sv;

    @NonNull
    public final android.widget.TextView tvCourse;

    @NonNull
    public final android.widget.TextView tvGoHome;

    @NonNull
    public final android.widget.TextView tvGoOrder;

    @NonNull
    public final android.widget.TextView tvOrder;

    @NonNull
    public final android.widget.TextView tvPayTime;

    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * The parameters are alphabetical by field name, not in layout order, so the subclass must
     * read the matching slot for each one.
     */
    protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivOldLeadNew
            , android.widget.ScrollView sv
            , android.widget.TextView tvCourse
            , android.widget.TextView tvGoHome
            , android.widget.TextView tvGoOrder
            , android.widget.TextView tvOrder
            , android.widget.TextView tvPayTime
            , android.widget.TextView tvPrice) {
        // The local field count comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOldLeadNew = ivOldLeadNew;
        this.sv = sv;
        this.tvCourse = tvCourse;
        this.tvGoHome = tvGoHome;
        this.tvGoOrder = tvGoOrder;
        this.tvOrder = tvOrder;
        this.tvPayTime = tvPayTime;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and picking the binding class are left to inflateInternal, keyed by this
        // layout id.
        return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false give a detached view.
        return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
    }

    public static ActivityPayResultBinding bind(@NonNull View view) {
        // Binds an existing root using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from R.layout.activity_pay_result.
        return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
    }
}

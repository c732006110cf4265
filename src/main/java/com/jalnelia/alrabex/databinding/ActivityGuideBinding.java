/*
 * Factories here turn R.layout.activity_guide into a binding whose three final fields are set once
 * by the protected constructor. The inflate overloads build a fresh tree, with or without a
 * parent, and the bind overloads wrap an existing one. Every path ends in a ViewDataBinding static
 * helper, which receives either an explicit component or DataBindingUtil's default.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.activity_guide: the guide pages, the indicator dots and the button on the last page.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout indicator;

    @NonNull
    public final TextView tvGoNext;

    /**
     * Parameter order is banner, indicator, tvGoNext, which differs from layout order; the
     * subclass casts slot 3 for indicator and slot 2 for tvGoNext.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner, LinearLayout indicator, TextView tvGoNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
        this.tvGoNext = tvGoNext;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root. With false, a non-null root is
        // used only to build layout parameters for the inflated root.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
    }
}

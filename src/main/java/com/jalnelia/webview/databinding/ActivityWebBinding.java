/*
 * Declares the typed view fields of the activity_web layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_web, and bind goes through the runtime's mapper lookup. ActivityWebBindingImpl
 * fills the five fields from the inflated views.
 */
package com.jalnelia.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.webview.R;

import wendu.dsbridge.DWebView;

/**
 * Typed access to the views of R.layout.activity_web. The layout has no binding variables, so the
 * class only holds view references.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbWeb;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final DWebView wvService;

    /**
     * ActivityWebBindingImpl passes 0 as _localFieldCount.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pbWeb, RelativeLayout rlBack, RelativeLayout rlShare, TextView tvTitle,
            DWebView wvService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbWeb = pbWeb;
        this.rlBack = rlBack;
        this.rlShare = rlShare;
        this.tvTitle = tvTitle;
        this.wvService = wvService;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding that the mapper chain builds for this view. For activity_web,
        // DataBinderMapperImpl throws if the view has no tag or an unexpected one.
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}

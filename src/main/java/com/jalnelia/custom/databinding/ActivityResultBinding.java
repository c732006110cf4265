package com.jalnelia.custom.databinding;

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

import com.jalnelia.custom.R;

/**
 * Typed access to the views of R.layout.activity_result: the llContent column with the ivResult
 * icon, the tvResult text and the tvNext button. The layout has no binding variables.
 */
public abstract class ActivityResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvResult;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivResult, LinearLayout llContent, TextView tvNext, TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivResult = ivResult;
        this.llContent = llContent;
        this.tvNext = tvNext;
        this.tvResult = tvResult;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, null, false, component);
    }

    public static ActivityResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_result layout.
        return (ActivityResultBinding)bind(component, view, R.layout.activity_result);
    }
}

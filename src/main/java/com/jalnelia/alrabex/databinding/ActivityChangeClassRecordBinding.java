/*
 * Offers three routes to this binding: inflate under a parent, inflate with no parent, or bind an
 * already inflated view. Every route resolves to R.layout.activity_change_class_record. The
 * overloads without a component argument only supply DataBindingUtil's default component and
 * delegate to the deprecated ones, which make the actual library call.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.activity_change_class_record: the tvItemCount label and
 * the rvRecord list. The layout has no binding variables.
 */
public abstract class ActivityChangeClassRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tvItemCount;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected ActivityChangeClassRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvRecord, TextView tvItemCount) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecord = rvRecord;
        this.tvItemCount = tvItemCount;
    }

    @NonNull
    public static ActivityChangeClassRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned binding's
        // root view is left detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeClassRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding built for its root view.
        return ViewDataBinding.<ActivityChangeClassRecordBinding>inflateInternal(inflater, R.layout.activity_change_class_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeClassRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeClassRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the inflated root gets no parent layout params.
        return ViewDataBinding.<ActivityChangeClassRecordBinding>inflateInternal(inflater, R.layout.activity_change_class_record, null, false, component);
    }

    public static ActivityChangeClassRecordBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeClassRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_change_class_record layout.
        return (ActivityChangeClassRecordBinding)bind(component, view, R.layout.activity_change_class_record);
    }
}

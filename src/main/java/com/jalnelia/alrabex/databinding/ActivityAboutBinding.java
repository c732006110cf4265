/*
 * Exposes the two views with ids in the activity_about layout, a RecyclerView and a TextView, as
 * final fields, and offers static factories that return an instance. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the activity_about layout. The bind overloads wrap a
 * view tree that was already inflated from that layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so most callers can ignore the component parameter.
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAboutContent;

    @NonNull
    public final TextView tvCompanyInfo;

    /**
     * Subclasses pass in views already found in the hierarchy; the fields are final, so they keep
     * those references for the life of the binding.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvAboutContent, TextView tvCompanyInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAboutContent = rvAboutContent;
        this.tvCompanyInfo = tvCompanyInfo;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds a binding for the activity_about layout; when attachToRoot is true the inflated
        // tree is added to root, otherwise root only supplies layout parameters.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root view has no parent and the caller
        // must add it to the screen itself.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_about, because the layout id decides
        // which binding the library builds for it.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}

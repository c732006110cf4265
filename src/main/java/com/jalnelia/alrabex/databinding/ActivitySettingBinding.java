/*
 * Gives typed, final references to the six id'd views of the settings screen layout: three
 * tappable rows, two text views and the logout view. Callers inflate R.layout.activity_setting
 * through an inflate overload or wrap an existing view tree with bind. Both routes go through the
 * ViewDataBinding base class, which creates the concrete subclass and hands it each view. With no
 * binding variables, the class carries no state beyond these references, and any text or click
 * handling is left to the caller.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.activity_setting: the phone, cache and about rows and the logout button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Typed as TextView; the binding offers nothing beyond that type without a cast.
     */
    @NonNull
    public final TextView btOutLogin;

    @NonNull
    public final RelativeLayout rlAbout;

    @NonNull
    public final RelativeLayout rlClean;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvPhone;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btOutLogin, RelativeLayout rlAbout, RelativeLayout rlClean, RelativeLayout rlPhone, TextView tvClean, TextView tvPhone) {
        // Must come first, so that the base class is set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btOutLogin = btOutLogin;
        this.rlAbout = rlAbout;
        this.rlClean = rlClean;
        this.rlPhone = rlPhone;
        this.tvClean = tvClean;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; either way root, if not
        // null, supplies layout parameters.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Suited to setContentView, because the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null and false mean the caller attaches the returned root itself.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Delegates with the default component, so both bind overloads behave alike when none is
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_setting layout.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}

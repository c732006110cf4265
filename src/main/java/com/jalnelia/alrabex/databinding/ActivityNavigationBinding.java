/*
 * Declares the typed holder for a layout whose only id'd view is a map. It also provides the
 * static inflate and bind routes that create it. Each inflate overload ends in inflateInternal
 * with R.layout.activity_navigation. The overloads without a component fill in DataBindingUtil's
 * default. The concrete subclass passes in the map view found in the inflated tree.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.activity_navigation (navigation to a campus).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class ActivityNavigationBinding extends ViewDataBinding {
    /**
     * The map view from the layout. Nothing here drives its lifecycle.
     */
    @NonNull
    public final MapView map;

    protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MapView map) {
        // The local field count is whatever the subclass passes, 0 for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the component-taking overload with the default component. If attachToRoot is
        // true, the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and picking the binding class are left to inflateInternal, keyed by this
        // layout id.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return a detached view.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
    }

    public static ActivityNavigationBinding bind(@NonNull View view) {
        // Binds an existing root with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_navigation layout.
        return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
    }
}

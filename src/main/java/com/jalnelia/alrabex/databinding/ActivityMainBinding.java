/*
 * Declares the typed view holder for the main screen layout and the static entry points that
 * create it. Each inflate overload ends in inflateInternal with R.layout.activity_main. The
 * overloads without a component fill in DataBindingUtil's default component. bind wraps a view
 * that is already inflated instead of inflating a new one. The concrete subclass supplies the
 * views found in the tree to the protected constructor.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.activity_main: the tab container and the three bottom tabs (home, study, me).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * The container that the tab content is shown in. Like every field here it is final and set
     * once in the constructor.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMe;

    @NonNull
    public final ImageView ivStudy;

    /**
     * The clickable row that holds the home tab's icon and label. The llMe and llStudy rows have
     * the same role for the other two tabs.
     */
    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llMe;

    @NonNull
    public final LinearLayout llStudy;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMe;

    @NonNull
    public final TextView tvStudy;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContent, ImageView ivHome, ImageView ivMe, ImageView ivStudy, LinearLayout llHome, LinearLayout llMe, LinearLayout llStudy, TextView tvHome, TextView tvMe, TextView tvStudy) {
        // The local field count comes from the subclass, which passes 0 because this layout
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.ivHome = ivHome;
        this.ivMe = ivMe;
        this.ivStudy = ivStudy;
        this.llHome = llHome;
        this.llMe = llMe;
        this.llStudy = llStudy;
        this.tvHome = tvHome;
        this.tvMe = tvMe;
        this.tvStudy = tvStudy;
    }

    /**
     * Inflates under the optional root. If attachToRoot is true, the new view is also added to
     * root, as with LayoutInflater.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates the inflation and the choice of binding class to
        // ViewDataBinding.inflateInternal using this layout's id. The result is cast to this type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the inflated view has no layout params
        // from a parent.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Binds an already inflated activity_main root using the default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from R.layout.activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}

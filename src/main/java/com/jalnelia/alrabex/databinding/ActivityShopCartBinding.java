/*
 * Exposes the nine id'd views of the shopping cart layout as final fields: a select-all CheckBox,
 * the cart RecyclerView, a placeholder LinearLayout, two price rows and four TextViews for
 * settling and totals. Every static inflate and bind overload resolves to
 * R.layout.activity_shop_cart through ViewDataBinding, which builds the concrete subclass and
 * passes in each view. Because the layout has no binding variables, the class stores nothing
 * beyond these references. Totals, checked state and visibility are all read from and written to
 * the views themselves by callers.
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
 * Abstract so that the data binding library chooses and constructs the implementation; callers get
 * instances only through inflate or bind.
 */
public abstract class ActivityShopCartBinding extends ViewDataBinding {
    /**
     * The checked state lives only in the CheckBox; this class keeps no copy of it.
     */
    @NonNull
    public final android.widget.CheckBox cbSelectAll;

    /**
     * No visibility logic is attached, so the caller decides whether llPlaceholder or rvShopCart
     * is shown.
     */
    @NonNull
    public final android.widget.LinearLayout llPlaceholder;

    @NonNull
    public final android.widget.LinearLayout llPrice;

    @NonNull
    public final android.widget.LinearLayout llPriceBottom;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShopCart;

    @NonNull
    public final android.widget.TextView tvSettle;

    @NonNull
    public final android.widget.TextView tvSettlePrice;

    @NonNull
    public final android.widget.TextView tvTotalDiscount;

    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * Parameters come in alphabetical field order, which differs from the layout order used for
     * slots; for example, cbSelectAll comes first here but sits in slot 3.
     */
    protected ActivityShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CheckBox cbSelectAll
            , android.widget.LinearLayout llPlaceholder
            , android.widget.LinearLayout llPrice
            , android.widget.LinearLayout llPriceBottom
            , androidx.recyclerview.widget.RecyclerView rvShopCart
            , android.widget.TextView tvSettle
            , android.widget.TextView tvSettlePrice
            , android.widget.TextView tvTotalDiscount
            , android.widget.TextView tvTotalPrice) {
        // Runs before any field is assigned, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelectAll = cbSelectAll;
        this.llPlaceholder = llPlaceholder;
        this.llPrice = llPrice;
        this.llPriceBottom = llPriceBottom;
        this.rvShopCart = rvShopCart;
        this.tvSettle = tvSettle;
        this.tvSettlePrice = tvSettlePrice;
        this.tvTotalDiscount = tvTotalDiscount;
        this.tvTotalPrice = tvTotalPrice;
    }

    @NonNull
    public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when it is not, it supplies layout parameters, and it also becomes the
        // parent if attachToRoot is true.
        return ViewDataBinding.<ActivityShopCartBinding>inflateInternal(inflater, R.layout.activity_shop_cart, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent, which suits setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means nothing is attached, so the caller owns where the view
        // goes.
        return ViewDataBinding.<ActivityShopCartBinding>inflateInternal(inflater, R.layout.activity_shop_cart, null, false, component);
    }

    public static ActivityShopCartBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopCartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if view is the root of an inflated activity_shop_cart tree.
        return (ActivityShopCartBinding)bind(component, view, R.layout.activity_shop_cart);
    }
}

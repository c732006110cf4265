/*
 * Holds typed references to eleven views of the fragment_home layout, among them a
 * SlidingTabLayout and a ViewPager, and offers the static ways to create the binding. The inflate
 * overloads inflate R.layout.fragment_home through inflateInternal. The bind overloads attach to a
 * view tree already inflated from that layout. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). Every field is final and is filled by
 * FragmentHomeBindingImpl from its slot array, so each one points at the same view for the life of
 * the binding.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.fragment_home (home tab).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Read from slot 11, the last id in the subclass's table.
     */
    @NonNull
    public final ImageView fbtn;
    @NonNull
    public final ImageView ivDrop;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llGrade;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RelativeLayout rlShopCart;
    /**
     * Typed as the flyco SlidingTabLayout, so the view at srl_tab must be of that class or the
     * subclass's cast throws ClassCastException.
     */
    @NonNull
    public final SlidingTabLayout srlTab;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSearch;
    /**
     * Read from slot 10; typed as the androidx ViewPager, so the view at vp_home must be of that
     * class for the cast to succeed.
     */
    @NonNull
    public final ViewPager vpHome;

    /**
     * Parameters come in field-name order, not layout order; the subclass supplies each one from
     * its slot, for example fbtn from slot 11 and llContent from slot 1.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView fbtn, ImageView ivDrop, LinearLayout llContent, LinearLayout llGrade,
            LinearLayout llSearch, RelativeLayout rlShopCart, SlidingTabLayout srlTab,
            TextView tvCity, TextView tvGrade, TextView tvSearch, ViewPager vpHome) {
        // The subclass passes 0 here, so no observable fields are registered for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.fbtn = fbtn;
        this.ivDrop = ivDrop;
        this.llContent = llContent;
        this.llGrade = llGrade;
        this.llSearch = llSearch;
        this.rlShopCart = rlShopCart;
        this.srlTab = srlTab;
        this.tvCity = tvCity;
        this.tvGrade = tvGrade;
        this.tvSearch = tvSearch;
        this.vpHome = vpHome;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the new view is added
        // to root or only takes layout params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the matching binding in one step; the
        // cast to this type relies on R.layout.fragment_home.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Works only on a tree inflated from fragment_home; the default component is added here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_home layout.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}

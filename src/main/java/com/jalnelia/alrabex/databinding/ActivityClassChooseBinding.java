/*
 * Declares the abstract binding for R.layout.activity_class_choose as twenty-eight final, non-null
 * view fields plus static factories. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a view that has already been inflated. Each
 * overload without a component reads DataBindingUtil's default component and forwards to a
 * deprecated overload that takes the component explicitly. A subclass supplies the views once by
 * calling the protected constructor with one argument per field, and the fields never change after
 * that. No state besides these references is kept here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalnelia.custom.view.MyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.activity_class_choose (course choosing).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class ActivityClassChooseBinding extends ViewDataBinding {
    /**
     * The seven ImageViews sit right after their row's text in the subclass slot table; for
     * example, ivCampusDrop at slot 11 follows llCampus at 9 and tvCampus at 10.
     */
    @NonNull
    public final ImageView ivCampusDrop;
    @NonNull
    public final ImageView ivDrop;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivSeasonDrop;
    @NonNull
    public final ImageView ivSubjectDrop;
    @NonNull
    public final ImageView ivTimeDrop;
    @NonNull
    public final ImageView ivTypeDrop;
    @NonNull
    public final LinearLayout llCampus;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llGrade;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final LinearLayout llMultiFilter;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSeason;
    @NonNull
    public final LinearLayout llSubject;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RecyclerView rvCourse;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final TextView tvCampus;
    /**
     * Declared as MyTextView, so the view at its slot must be that class or a subclass of it, or
     * the subclass constructor's cast throws ClassCastException.
     */
    @NonNull
    public final MyTextView tvFilter;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSeason;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;

    /**
     * Parameters run in field-name order, not layout order. A subclass that swaps two arguments of
     * the same type, such as two ImageViews, still compiles and casts without error but puts views
     * in the wrong fields.
     */
    protected ActivityClassChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCampusDrop, ImageView ivDrop, ImageView ivFilter, ImageView ivSeasonDrop,
            ImageView ivSubjectDrop, ImageView ivTimeDrop, ImageView ivTypeDrop,
            LinearLayout llCampus, LinearLayout llFilter, LinearLayout llGrade,
            LinearLayout llHead, LinearLayout llMultiFilter, LinearLayout llSearch,
            LinearLayout llSeason, LinearLayout llSubject, LinearLayout llTime,
            LinearLayout llType, RelativeLayout rlBack, RecyclerView rvCourse,
            SmartRefreshLayout srl, TextView tvCampus, MyTextView tvFilter, TextView tvGrade,
            TextView tvSearch, TextView tvSeason, TextView tvSubject, TextView tvTime,
            TextView tvType) {
        // The local field count tells ViewDataBinding how many observables may be tracked; zero
        // means none.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCampusDrop = ivCampusDrop;
        this.ivDrop = ivDrop;
        this.ivFilter = ivFilter;
        this.ivSeasonDrop = ivSeasonDrop;
        this.ivSubjectDrop = ivSubjectDrop;
        this.ivTimeDrop = ivTimeDrop;
        this.ivTypeDrop = ivTypeDrop;
        this.llCampus = llCampus;
        this.llFilter = llFilter;
        this.llGrade = llGrade;
        this.llHead = llHead;
        this.llMultiFilter = llMultiFilter;
        this.llSearch = llSearch;
        this.llSeason = llSeason;
        this.llSubject = llSubject;
        this.llTime = llTime;
        this.llType = llType;
        this.rlBack = rlBack;
        this.rvCourse = rvCourse;
        this.srl = srl;
        this.tvCampus = tvCampus;
        this.tvFilter = tvFilter;
        this.tvGrade = tvGrade;
        this.tvSearch = tvSearch;
        this.tvSeason = tvSeason;
        this.tvSubject = tvSubject;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @NonNull
    public static ActivityClassChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and
        // it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With a non-null root and
        // attachToRoot false, the tree only takes root's layout params.
        return ViewDataBinding.<ActivityClassChooseBinding>inflateInternal(inflater, R.layout.activity_class_choose, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClassChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false leaves the view unattached and without layout params from
        // a parent.
        return ViewDataBinding.<ActivityClassChooseBinding>inflateInternal(inflater, R.layout.activity_class_choose, null, false, component);
    }

    public static ActivityClassChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_class_choose layout.
        return (ActivityClassChooseBinding)bind(component, view, R.layout.activity_class_choose);
    }
}

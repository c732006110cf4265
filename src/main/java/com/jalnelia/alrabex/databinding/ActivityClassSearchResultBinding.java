/*
 * Declares the abstract binding for R.layout.activity_class_search_result: eight final view
 * references and static inflate and bind factories. All eight field names and types also appear in
 * ActivityClassChooseBinding. That layout numbers its slots differently; for example, rlBack is
 * slot 1 here and slot 2 there, so the two bindings are separate types. The factories without a
 * component use DataBindingUtil's default component and forward to deprecated overloads that pass
 * this layout id to ViewDataBinding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.activity_class_search_result (search results).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class ActivityClassSearchResultBinding extends ViewDataBinding {
    /**
     * In slot order, rlBack (1) comes first, then llGrade, tvGrade and ivDrop (2 to 4), then
     * llSearch and tvSearch (5 and 6).
     */
    @NonNull
    public final ImageView ivDrop;
    @NonNull
    public final LinearLayout llGrade;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final RelativeLayout rlBack;
    /**
     * The refresh layout and the list take the last slots, srl at 7 and rvCourse at 8.
     */
    @NonNull
    public final RecyclerView rvCourse;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSearch;

    /**
     * Parameters follow field-name order, so same-typed pairs such as llGrade and llSearch must
     * not be swapped; the casts in a subclass would not catch the swap.
     */
    protected ActivityClassSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDrop, LinearLayout llGrade, LinearLayout llSearch, RelativeLayout rlBack,
            RecyclerView rvCourse, SmartRefreshLayout srl, TextView tvGrade, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDrop = ivDrop;
        this.llGrade = llGrade;
        this.llSearch = llSearch;
        this.rlBack = rlBack;
        this.rvCourse = rvCourse;
        this.srl = srl;
        this.tvGrade = tvGrade;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivityClassSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root given and attachToRoot false, the view takes root's layout params but stays
        // detached.
        return ViewDataBinding.<ActivityClassSearchResultBinding>inflateInternal(inflater, R.layout.activity_class_search_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClassSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityClassSearchResultBinding>inflateInternal(inflater, R.layout.activity_class_search_result, null, false, component);
    }

    public static ActivityClassSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_class_search_result layout.
        return (ActivityClassSearchResultBinding)bind(component, view, R.layout.activity_class_search_result);
    }
}

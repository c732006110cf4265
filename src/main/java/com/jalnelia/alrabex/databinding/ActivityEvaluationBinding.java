/*
 * Declares the typed view references for the learning-diagnosis layout and the static entry points
 * that produce them. The inflate overloads create the view tree from R.layout.activity_evaluation,
 * either under a parent or standalone, while bind wraps a tree that already exists. Each passes a
 * binding component, by default DataBindingUtil's, to the ViewDataBinding helpers. A subclass
 * supplies the four views once through the protected constructor.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnelia.alrabex.R;

/**
 * Typed access to the views with ids in R.layout.activity_evaluation (learning diagnosis).
 * The layout has no binding variables, so the class only holds view references.
 */
public abstract class ActivityEvaluationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlFilter;
    @NonNull
    public final RecyclerView rvCourse;
    @NonNull
    public final RecyclerView rvSubject;

    /**
     * Parameters are ordered by field name, so rvCourse comes before rvSubject even though the id
     * table lists rv_subject first.
     */
    protected ActivityEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent, RelativeLayout rlFilter, RecyclerView rvCourse,
            RecyclerView rvSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rlFilter = rlFilter;
        this.rvCourse = rvCourse;
        this.rvSubject = rvSubject;
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. If attachToRoot is true,
        // the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEvaluationBinding>inflateInternal(inflater, R.layout.activity_evaluation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree whose root layout parameters
        // are not applied.
        return ViewDataBinding.<ActivityEvaluationBinding>inflateInternal(inflater, R.layout.activity_evaluation, null, false, component);
    }

    public static ActivityEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_evaluation layout.
        return (ActivityEvaluationBinding)bind(component, view, R.layout.activity_evaluation);
    }
}

/*
 * Holds ten typed view references for the fragment_study layout, among them a CalendarView from
 * the haibin calendarview library and a RecyclerView, and offers the static ways to create the
 * binding. The inflate overloads hand R.layout.fragment_study to inflateInternal. The bind
 * overloads hand an already inflated tree to ViewDataBinding.bind. The forms without a component
 * add DataBindingUtil.getDefaultComponent(). A subclass supplies every view through the protected
 * constructor, and the final fields keep those references for the life of the binding.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.fragment_study: title bar, month switch, calendar, month counts and the day list.
 */
public abstract class FragmentStudyBinding extends ViewDataBinding {
    /**
     * Typed as the haibin CalendarView, so the layout's view must be of that class for the
     * subclass to store it here.
     */
    @NonNull
    public final CalendarView cvCalendar;

    @NonNull
    public final ImageView ivHead;

    /**
     * ivMonthLast and ivMonthNext are separate views of the same type, so callers must not swap
     * the two references.
     */
    @NonNull
    public final ImageView ivMonthLast;

    @NonNull
    public final ImageView ivMonthNext;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * A RecyclerView with no adapter set by this class; any list content comes from its callers.
     */
    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final TextView tvCourse;

    @NonNull
    public final TextView tvTimeTitle;

    /**
     * tvTimes and tvTimeTitle are distinct TextViews; only the names tell them apart, so check the
     * layout ids before changing either one.
     */
    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in field-name order, so a subclass must pass them in that order rather than
     * in layout order.
     */
    protected FragmentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CalendarView cvCalendar, ImageView ivHead, ImageView ivMonthLast, ImageView ivMonthNext, RelativeLayout rlTitle, RecyclerView rvCourse, TextView tvCourse, TextView tvTimeTitle, TextView tvTimes, TextView tvTitle) {
        // The field count passed up decides how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCalendar = cvCalendar;
        this.ivHead = ivHead;
        this.ivMonthLast = ivMonthLast;
        this.ivMonthNext = ivMonthNext;
        this.rlTitle = rlTitle;
        this.rvCourse = rvCourse;
        this.tvCourse = tvCourse;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTimes = tvTimes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses between adding the view to root and only taking root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds in one step; the cast relies on
        // R.layout.fragment_study.
        return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to give layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentStudyBinding>inflateInternal(inflater, R.layout.fragment_study, null, false, component);
    }

    public static FragmentStudyBinding bind(@NonNull View view) {
        // The view must come from fragment_study; the default component is filled in here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStudyBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for the view's tree, cast to this type because the layout id is
        // R.layout.fragment_study.
        return (FragmentStudyBinding)bind(component, view, R.layout.fragment_study);
    }
}

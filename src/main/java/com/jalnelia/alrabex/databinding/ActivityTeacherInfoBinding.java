/*
 * Gives typed access to the views of the activity_teacher_info layout, including a tab strip, a
 * ViewPager and two fields of plain View type. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * Overloads without a component pass DataBindingUtil's default component on. The subclass fills
 * every field once through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;

/**
 * Is abstract, so instances come only from the static inflate and bind methods or from a subclass
 * constructor.
 */
public abstract class ActivityTeacherInfoBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and marked non-null, so callers use it without a
     * null check.
     */
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ShadowLayout slContent;
    @NonNull
    public final SlidingTabLayout srlTab;
    /**
     * Typed only as View, so callers get no widget methods from it without a cast of their own.
     */
    @NonNull
    public final View title;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final MyTextView tvName;
    @NonNull
    public final View viewPlaceholder;
    @NonNull
    public final ViewPager vpTeacherInfo;

    /**
     * The argument order is a contract with the subclass: ten views in this exact sequence.
     * Reordering arguments of the same type, such as title and viewPlaceholder, still compiles but
     * swaps which view each field holds.
     */
    protected ActivityTeacherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView ivHead, RelativeLayout llContent, RelativeLayout rlTop,
        ShadowLayout slContent, SlidingTabLayout srlTab, View title, TextView tvContent,
        MyTextView tvName, View viewPlaceholder, ViewPager vpTeacherInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.llContent = llContent;
        this.rlTop = rlTop;
        this.slContent = slContent;
        this.srlTab = srlTab;
        this.title = title;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.viewPlaceholder = viewPlaceholder;
        this.vpTeacherInfo = vpTeacherInfo;
    }

    /**
     * Uses the default component. When attachToRoot is true the new tree joins root; otherwise
     * root only lends its layout params.
     */
    @NonNull
    public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_teacher_info and returns the binding typed by the explicit
        // type argument.
        return ViewDataBinding.<ActivityTeacherInfoBinding>inflateInternal(inflater, R.layout.activity_teacher_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller places binding.getRoot() itself.
     */
    @NonNull
    public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTeacherInfoBinding>inflateInternal(inflater, R.layout.activity_teacher_info, null, false, component);
    }

    /**
     * Wraps an existing view tree of this layout using the default component instead of inflating
     * a new one.
     */
    public static ActivityTeacherInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeacherInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_teacher_info, because the layout id decides how
        // the tree is read and the result is cast to this class.
        return (ActivityTeacherInfoBinding)bind(component, view, R.layout.activity_teacher_info);
    }
}

/*
 * Gives typed access to the views of the activity_user_manage layout, including a RecyclerView and
 * several TextViews. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists.
 * Overloads without a component fetch DataBindingUtil's default component and pass it on. The
 * subclass sets every field once through the protected constructor.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelia.alrabex.R;

/**
 * Is abstract, so instances come only from the static methods below or from a subclass
 * constructor.
 */
public abstract class ActivityUserManageBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and marked non-null, so callers use it
     * without a null check.
     */
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final RoundedImageView ivHead;
    /**
     * Typed as LinearLayout despite its name, so the layout's view with this id must be a
     * LinearLayout or the subclass cast fails.
     */
    @NonNull
    public final LinearLayout rlContent;
    @NonNull
    public final RelativeLayout rlCurrent;
    @NonNull
    public final RecyclerView rvOther;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOtherTitle;
    @NonNull
    public final TextView tvStudentId;

    /**
     * Eleven views in a fixed order that the subclass must follow. Swapping two same-typed
     * arguments, such as tvName and tvCity, compiles but points the fields at the wrong views.
     */
    protected ActivityUserManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivGender, RoundedImageView ivHead, LinearLayout rlContent,
        RelativeLayout rlCurrent, RecyclerView rvOther, TextView tvCity, TextView tvCopy,
        TextView tvGrade, TextView tvName, TextView tvOtherTitle, TextView tvStudentId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGender = ivGender;
        this.ivHead = ivHead;
        this.rlContent = rlContent;
        this.rlCurrent = rlCurrent;
        this.rvOther = rvOther;
        this.tvCity = tvCity;
        this.tvCopy = tvCopy;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
        this.tvOtherTitle = tvOtherTitle;
        this.tvStudentId = tvStudentId;
    }

    /**
     * Uses the default component. When attachToRoot is true the new tree joins root; otherwise
     * root only gives the layout params.
     */
    @NonNull
    public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_user_manage and returns the binding typed by the explicit
        // type argument.
        return ViewDataBinding.<ActivityUserManageBinding>inflateInternal(inflater, R.layout.activity_user_manage, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller must place binding.getRoot()
     * itself.
     */
    @NonNull
    public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityUserManageBinding>inflateInternal(inflater, R.layout.activity_user_manage, null, false, component);
    }

    /**
     * Wraps an existing tree of this layout with the default component, without inflating
     * anything.
     */
    public static ActivityUserManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_user_manage, since the layout id decides how the
        // tree is read and the result is cast to this class.
        return (ActivityUserManageBinding)bind(component, view, R.layout.activity_user_manage);
    }
}

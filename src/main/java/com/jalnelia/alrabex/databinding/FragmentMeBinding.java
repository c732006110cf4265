/*
 * Holds sixteen typed view references for the fragment_me layout and the static ways to create the
 * binding. The references are three of the app's BadgeView, an ImageView, three LinearLayouts, six
 * RelativeLayouts and three TextViews. Each inflate overload reaches inflateInternal with
 * R.layout.fragment_me. Each bind overload reaches ViewDataBinding.bind for a tree already
 * inflated from it. The forms without a component supply DataBindingUtil.getDefaultComponent().
 * FragmentMeBindingImpl casts each view from its slot and hands it to the protected constructor,
 * so the fields are fixed once construction ends.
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

import com.jalnelia.alrabex.customview.BadgeView;
import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.fragment_me: the main student card, the three badge entries and the
 * rows of the me tab. The layout has no binding variables.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    /**
     * Read from slot 9; the view at bv_coupon must be this app's BadgeView or the subclass's cast
     * throws ClassCastException.
     */
    @NonNull
    public final BadgeView bvCoupon;

    @NonNull
    public final BadgeView bvMessage;

    /**
     * Read from slot 7, the view with id bv_order.
     */
    @NonNull
    public final BadgeView bvOrder;

    /**
     * Read from slot 2, the first view inside rl_student in the slot order.
     */
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final RelativeLayout rlAction;

    @NonNull
    public final RelativeLayout rlChangeClass;

    @NonNull
    public final RelativeLayout rlChangeCourse;

    @NonNull
    public final RelativeLayout rlInvoice;

    @NonNull
    public final RelativeLayout rlSetting;

    /**
     * Read from slot 1, the first id in the subclass's table, even though it is the thirteenth
     * constructor argument.
     */
    @NonNull
    public final RelativeLayout rlStudent;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvName;

    /**
     * Read from slot 5, the last of the three TextViews in layout order.
     */
    @NonNull
    public final TextView tvStudentCount;

    /**
     * The subclass passes each view from its slot in the bindings array; the fields never change.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BadgeView bvCoupon, BadgeView bvMessage, BadgeView bvOrder, ImageView ivHead, LinearLayout llCoupon, LinearLayout llMessage, LinearLayout llOrder, RelativeLayout rlAction, RelativeLayout rlChangeClass, RelativeLayout rlChangeCourse, RelativeLayout rlInvoice, RelativeLayout rlSetting, RelativeLayout rlStudent, TextView tvGrade, TextView tvName, TextView tvStudentCount) {
        // The subclass passes 0, so the base class registers no observable fields and the views
        // are the only state.
        super(_bindingComponent, _root, _localFieldCount);
        this.bvCoupon = bvCoupon;
        this.bvMessage = bvMessage;
        this.bvOrder = bvOrder;
        this.ivHead = ivHead;
        this.llCoupon = llCoupon;
        this.llMessage = llMessage;
        this.llOrder = llOrder;
        this.rlAction = rlAction;
        this.rlChangeClass = rlChangeClass;
        this.rlChangeCourse = rlChangeCourse;
        this.rlInvoice = rlInvoice;
        this.rlSetting = rlSetting;
        this.rlStudent = rlStudent;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
        this.tvStudentCount = tvStudentCount;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot true the new view is also added
        // to root, otherwise root only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates and binds in one step; casting the result to this type relies
        // on R.layout.fragment_me.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to passing a null root and attachToRoot false to the four-argument form.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    public static FragmentMeBinding bind(@NonNull View view) {
        // Needs a tree already inflated from fragment_me; the default component is filled in here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_me layout.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}

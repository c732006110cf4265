/*
 * Gives typed access to the views of the activity_student_info layout, either by inflating it or
 * by attaching to a view tree that already exists. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind.
 * Overloads without a component argument fetch DataBindingUtil's default component and pass it on
 * to the overload that takes one. The subclass supplies every view reference through the protected
 * constructor, and each field then stays fixed for the life of the instance.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnelia.alrabex.R;

/**
 * Is abstract, so callers get instances only from the static inflate and bind methods below or
 * from a subclass constructor.
 */
public abstract class ActivityStudentInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivBirthArrow;
    @NonNull
    public final ImageView ivCampusArrow;
    @NonNull
    public final ImageView ivCityArrow;
    @NonNull
    public final ImageView ivGenderArrow;
    @NonNull
    public final ImageView ivGradeArrow;
    /**
     * Typed as RoundedImageView rather than ImageView, so the view with this id in the layout must
     * be that class, or the subclass cast fails with a ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final ImageView ivHeadArrow;
    @NonNull
    public final ImageView ivMailArrow;
    @NonNull
    public final ImageView ivSchoolArrow;
    @NonNull
    public final RelativeLayout rlBirth;
    @NonNull
    public final RelativeLayout rlCampus;
    @NonNull
    public final RelativeLayout rlCity;
    @NonNull
    public final RelativeLayout rlGender;
    @NonNull
    public final RelativeLayout rlGrade;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final RelativeLayout rlMailAddress;
    @NonNull
    public final RelativeLayout rlSchool;
    @NonNull
    public final TextView tvBirth;
    @NonNull
    public final TextView tvCampus;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvMail;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSchool;

    /**
     * Takes the views in a fixed order that a subclass must follow argument by argument. Swapping
     * two arguments of the same type, such as two TextViews, still compiles but points the fields
     * at the wrong views. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityStudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etName, ImageView ivBirthArrow, ImageView ivCampusArrow, ImageView ivCityArrow,
        ImageView ivGenderArrow, ImageView ivGradeArrow, RoundedImageView ivHead,
        ImageView ivHeadArrow, ImageView ivMailArrow, ImageView ivSchoolArrow,
        RelativeLayout rlBirth, RelativeLayout rlCampus, RelativeLayout rlCity,
        RelativeLayout rlGender, RelativeLayout rlGrade, RelativeLayout rlHead,
        RelativeLayout rlMailAddress, RelativeLayout rlSchool, TextView tvBirth, TextView tvCampus,
        TextView tvCity, TextView tvGender, TextView tvGrade, TextView tvMail, TextView tvMobile,
        TextView tvNum, TextView tvSchool) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.ivBirthArrow = ivBirthArrow;
        this.ivCampusArrow = ivCampusArrow;
        this.ivCityArrow = ivCityArrow;
        this.ivGenderArrow = ivGenderArrow;
        this.ivGradeArrow = ivGradeArrow;
        this.ivHead = ivHead;
        this.ivHeadArrow = ivHeadArrow;
        this.ivMailArrow = ivMailArrow;
        this.ivSchoolArrow = ivSchoolArrow;
        this.rlBirth = rlBirth;
        this.rlCampus = rlCampus;
        this.rlCity = rlCity;
        this.rlGender = rlGender;
        this.rlGrade = rlGrade;
        this.rlHead = rlHead;
        this.rlMailAddress = rlMailAddress;
        this.rlSchool = rlSchool;
        this.tvBirth = tvBirth;
        this.tvCampus = tvCampus;
        this.tvCity = tvCity;
        this.tvGender = tvGender;
        this.tvGrade = tvGrade;
        this.tvMail = tvMail;
        this.tvMobile = tvMobile;
        this.tvNum = tvNum;
        this.tvSchool = tvSchool;
    }

    /**
     * Uses the default component. When attachToRoot is true the new layout is added to root; when
     * root is given but not attached, it still gives the layout its layout params.
     */
    @NonNull
    public static ActivityStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_student_info and returns the binding for it, typed through
        // the explicit type argument.
        return ViewDataBinding.<ActivityStudentInfoBinding>inflateInternal(inflater, R.layout.activity_student_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root has no parent layout params and is attached
     * nowhere; the caller must place binding.getRoot() itself, for example with setContentView.
     */
    @NonNull
    public static ActivityStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, which is the same as calling the four-argument overload with no
        // root.
        return ViewDataBinding.<ActivityStudentInfoBinding>inflateInternal(inflater, R.layout.activity_student_info, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one, using the
     * default component.
     */
    public static ActivityStudentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStudentInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the view tree is read as activity_student_info; the result is
        // cast down, so the view must be the root of that layout.
        return (ActivityStudentInfoBinding)bind(component, view, R.layout.activity_student_info);
    }
}

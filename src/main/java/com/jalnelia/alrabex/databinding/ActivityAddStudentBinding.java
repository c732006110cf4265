/*
 * Gives typed access to the 27 views with ids in the activity_add_student layout: an EditText, a
 * ConfirmButton, eight ImageViews, two LinearLayouts, seven RelativeLayouts, six TextViews and two
 * MyTextViews. The abstract class only stores the references, and a subclass finds the views and
 * passes them to the constructor. Static inflate overloads reach ViewDataBinding.inflateInternal
 * with activity_add_student. The bind overloads wrap a tree already inflated from that layout.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.custom.view.ConfirmButton;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;

public abstract class ActivityAddStudentBinding extends ViewDataBinding {
    @NonNull
    public final ConfirmButton btConfirm;

    /**
     * The only editable input among the fields; all the others are image, text or container views.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivBirthArrow;

    @NonNull
    public final ImageView ivCampusArrow;

    @NonNull
    public final ImageView ivCityArrow;

    @NonNull
    public final ImageView ivFemale;

    @NonNull
    public final ImageView ivGradeArrow;

    @NonNull
    public final ImageView ivMailArrow;

    @NonNull
    public final ImageView ivMale;

    @NonNull
    public final ImageView ivSchoolArrow;

    /**
     * llFemale and llMale are LinearLayouts, unlike the RelativeLayout fields, and the
     * implementation casts them that way.
     */
    @NonNull
    public final LinearLayout llFemale;

    @NonNull
    public final LinearLayout llMale;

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
    public final RelativeLayout rlMailAddress;

    @NonNull
    public final RelativeLayout rlSchool;

    @NonNull
    public final TextView tvBirth;

    @NonNull
    public final TextView tvCampus;

    @NonNull
    public final TextView tvCity;

    /**
     * Typed as MyTextView, like tvMale, while the other text fields are plain TextViews; a layout
     * that changes either view's type must update this declaration too.
     */
    @NonNull
    public final MyTextView tvFemale;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvMail;

    @NonNull
    public final MyTextView tvMale;

    @NonNull
    public final TextView tvSchool;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. Callers must pass views in exactly this order: two same-typed arguments in
     * swapped positions, such as ivFemale and ivMale, would compile and silently exchange the
     * fields.
     */
    protected ActivityAddStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConfirmButton btConfirm, EditText etName, ImageView ivBirthArrow,
            ImageView ivCampusArrow, ImageView ivCityArrow, ImageView ivFemale,
            ImageView ivGradeArrow, ImageView ivMailArrow, ImageView ivMale,
            ImageView ivSchoolArrow, LinearLayout llFemale, LinearLayout llMale,
            RelativeLayout rlBirth, RelativeLayout rlCampus, RelativeLayout rlCity,
            RelativeLayout rlGender, RelativeLayout rlGrade, RelativeLayout rlMailAddress,
            RelativeLayout rlSchool, TextView tvBirth, TextView tvCampus, TextView tvCity,
            MyTextView tvFemale, TextView tvGrade, TextView tvMail, MyTextView tvMale,
            TextView tvSchool) {
        // The parent constructor runs before any field is assigned, so nothing here can read these
        // fields during that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.etName = etName;
        this.ivBirthArrow = ivBirthArrow;
        this.ivCampusArrow = ivCampusArrow;
        this.ivCityArrow = ivCityArrow;
        this.ivFemale = ivFemale;
        this.ivGradeArrow = ivGradeArrow;
        this.ivMailArrow = ivMailArrow;
        this.ivMale = ivMale;
        this.ivSchoolArrow = ivSchoolArrow;
        this.llFemale = llFemale;
        this.llMale = llMale;
        this.rlBirth = rlBirth;
        this.rlCampus = rlCampus;
        this.rlCity = rlCity;
        this.rlGender = rlGender;
        this.rlGrade = rlGrade;
        this.rlMailAddress = rlMailAddress;
        this.rlSchool = rlSchool;
        this.tvBirth = tvBirth;
        this.tvCampus = tvCampus;
        this.tvCity = tvCity;
        this.tvFemale = tvFemale;
        this.tvGrade = tvGrade;
        this.tvMail = tvMail;
        this.tvMale = tvMale;
        this.tvSchool = tvSchool;
    }

    @NonNull
    public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here; attachToRoot decides whether the new tree is added to root
        // or only measured against its layout parameters.
        return ViewDataBinding.<ActivityAddStudentBinding>inflateInternal(inflater, R.layout.activity_add_student, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and a null parent, so the caller must attach the returned
        // root, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The hierarchy comes back detached because the parent is null and attachToRoot is false.
        return ViewDataBinding.<ActivityAddStudentBinding>inflateInternal(inflater, R.layout.activity_add_student, null, false, component);
    }

    public static ActivityAddStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddStudentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_add_student; the layout id is how
        // the library picks the binding type.
        return (ActivityAddStudentBinding)bind(component, view, R.layout.activity_add_student);
    }
}

/*
 * Holds fourteen final view references from R.layout.activity_login_info, plus the static
 * factories that produce a binding for that layout. Each gender option is split into a container,
 * an icon and a label, while city, campus and grade each pair a RelativeLayout row with a
 * TextView. The inflate overloads create the tree and the bind overloads wrap an existing one.
 * Every route passes the layout id and a component, by default DataBindingUtil's, to the
 * ViewDataBinding helpers, and the protected constructor sets each field once.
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

/**
 * Typed access to the views of R.layout.activity_login_info: name, gender, city, campus and grade of the first student, and the confirm button.
 */
public abstract class ActivityLoginInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConfirmButton btConfirm;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivFemale;

    @NonNull
    public final ImageView ivMale;

    @NonNull
    public final LinearLayout llFemale;

    @NonNull
    public final LinearLayout llMale;

    @NonNull
    public final RelativeLayout rlCampus;

    @NonNull
    public final RelativeLayout rlCity;

    @NonNull
    public final RelativeLayout rlGrade;

    @NonNull
    public final TextView tvCampus;

    @NonNull
    public final TextView tvCity;

    /**
     * tvFemale and tvMale use the app's MyTextView type, unlike the other labels, so callers can
     * use that type's methods through the field without casting.
     */
    @NonNull
    public final MyTextView tvFemale;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final MyTextView tvMale;

    /**
     * The fourteen views arrive in alphabetical field order, not layout order; the subclass maps
     * slot 14 to btConfirm and slot 1 to etName.
     */
    protected ActivityLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConfirmButton btConfirm, EditText etName, ImageView ivFemale, ImageView ivMale, LinearLayout llFemale, LinearLayout llMale, RelativeLayout rlCampus, RelativeLayout rlCity, RelativeLayout rlGrade, TextView tvCampus, TextView tvCity, MyTextView tvFemale, TextView tvGrade, MyTextView tvMale) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.etName = etName;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.llFemale = llFemale;
        this.llMale = llMale;
        this.rlCampus = rlCampus;
        this.rlCity = rlCity;
        this.rlGrade = rlGrade;
        this.tvCampus = tvCampus;
        this.tvCity = tvCity;
        this.tvFemale = tvFemale;
        this.tvGrade = tvGrade;
        this.tvMale = tvMale;
    }

    @NonNull
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, a non-null root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginInfoBinding>inflateInternal(inflater, R.layout.activity_login_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root's layout_ attributes are not applied.
        return ViewDataBinding.<ActivityLoginInfoBinding>inflateInternal(inflater, R.layout.activity_login_info, null, false, component);
    }

    public static ActivityLoginInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the helper returns the base type.
        return (ActivityLoginInfoBinding)bind(component, view, R.layout.activity_login_info);
    }
}

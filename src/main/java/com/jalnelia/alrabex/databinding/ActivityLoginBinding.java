/*
 * Exposes six final view references from R.layout.activity_login, including the app's
 * ConfirmButton and TimerTextView types, together with the factory methods that produce them. The
 * inflate overloads create a new tree and the bind overloads wrap an existing one. Each passes the
 * layout id and a binding component, by default DataBindingUtil's, to ViewDataBinding's static
 * helpers. The protected constructor is the only place the fields are set.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.customview.TimerTextView;
import com.jalnelia.custom.view.ConfirmButton;

import com.jalnelia.alrabex.R;

/**
 * Typed access to the views of R.layout.activity_login: phone, SMS code with its countdown, login button and agreement links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ConfirmButton btLogin;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TimerTextView tvGetCode;

    /**
     * Parameters follow alphabetical field order. For example, etCode comes before etPhone
     * although et_phone has the lower slot in the id table.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConfirmButton btLogin, EditText etCode, EditText etPhone, ImageView ivClose, TextView tvAgreement, TimerTextView tvGetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogin = btLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.tvAgreement = tvAgreement;
        this.tvGetCode = tvGetCode;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, a non-null root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root element's layout_ attributes are not applied.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the helper returns ViewDataBinding.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}

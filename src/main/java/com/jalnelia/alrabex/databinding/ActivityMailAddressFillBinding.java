/*
 * Exposes four final views of R.layout.activity_mail_address_fill: three EditTexts for name, phone
 * and address, and the app's ConfirmButton. It also provides the factories that create a binding
 * for that layout. The inflate overloads build a new tree and the bind overloads wrap an existing
 * one, all handing the layout id and a binding component, by default DataBindingUtil's, to
 * ViewDataBinding's static helpers. A subclass sets the fields once through the protected
 * constructor.
 */
package com.jalnelia.alrabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public abstract class ActivityMailAddressFillBinding extends ViewDataBinding {
    @NonNull
    public final com.jalnelia.custom.view.ConfirmButton btConfirm;

    @NonNull
    public final android.widget.EditText etAddress;

    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final android.widget.EditText etPhone;

    /**
     * Parameters are in alphabetical field order: btConfirm, etAddress, etName, etPhone.
     */
    protected ActivityMailAddressFillBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jalnelia.custom.view.ConfirmButton btConfirm
            , android.widget.EditText etAddress
            , android.widget.EditText etName
            , android.widget.EditText etPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhone = etPhone;
    }

    @NonNull
    public static ActivityMailAddressFillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, a non-null root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMailAddressFillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMailAddressFillBinding>inflateInternal(inflater, R.layout.activity_mail_address_fill, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMailAddressFillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMailAddressFillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMailAddressFillBinding>inflateInternal(inflater, R.layout.activity_mail_address_fill, null, false, component);
    }

    public static ActivityMailAddressFillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMailAddressFillBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the helper returns the base ViewDataBinding type.
        return (ActivityMailAddressFillBinding)bind(component, view, R.layout.activity_mail_address_fill);
    }
}

/*
 * Builds the first-student info binding. mapBindings walks the inflated tree with the
 * fourteen-entry id table and returns a fifteen-slot array. The private constructor casts slots 1
 * to 14 into the parent's fields and slot 0 into the LinearLayout root, and the binding is then
 * attached to the root and invalidated. The only mutable state is the dirty flag, guarded by this
 * object's lock: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reads it,
 * and executeBindings clears it, as there are no variables or observed fields to apply.
 */
package com.jalnelia.alrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.custom.view.ConfirmButton;
import com.jalnelia.custom.view.MyTextView;

import com.jalnelia.alrabex.R;

public class ActivityLoginInfoBindingImpl extends ActivityLoginInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order, so each option's container, icon and label are consecutive,
        // for example ll_male 2, iv_male 3 and tv_male 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.ll_male, 2);
        sViewsWithIds.put(R.id.iv_male, 3);
        sViewsWithIds.put(R.id.tv_male, 4);
        sViewsWithIds.put(R.id.ll_female, 5);
        sViewsWithIds.put(R.id.iv_female, 6);
        sViewsWithIds.put(R.id.tv_female, 7);
        sViewsWithIds.put(R.id.rl_city, 8);
        sViewsWithIds.put(R.id.tv_city, 9);
        sViewsWithIds.put(R.id.rl_campus, 10);
        sViewsWithIds.put(R.id.tv_campus, 11);
        sViewsWithIds.put(R.id.rl_grade, 12);
        sViewsWithIds.put(R.id.tv_grade, 13);
        sViewsWithIds.put(R.id.bt_confirm, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 15 slots: fourteen ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in parameter order, so slot 10 goes to rlCampus before slot 8 goes to rlCity.
        // A view of another type at one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ConfirmButton) bindings[14]
            , (EditText) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (MyTextView) bindings[7]
            , (TextView) bindings[13]
            , (MyTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag ends the pending state; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

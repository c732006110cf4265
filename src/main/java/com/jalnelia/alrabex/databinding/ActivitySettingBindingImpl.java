/*
 * Fills the settings binding from a view tree and runs the data binding lifecycle, with nothing to
 * bind. The public constructor has mapBindings walk the tree into a 7-slot array using
 * sViewsWithIds. The private constructor casts each slot into the superclass fields and then calls
 * invalidateAll, which marks the binding dirty and requests a rebind. The pass that follows
 * reaches executeBindings, which only clears mDirtyFlags, the value that hasPendingBindings
 * reports.
 */
package com.jalnelia.alrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view; the id'd views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_phone, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.rl_clean, 3);
        sViewsWithIds.put(R.id.tv_clean, 4);
        sViewsWithIds.put(R.id.rl_about, 5);
        sViewsWithIds.put(R.id.bt_out_login, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 for the root plus the 6 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (bt_out_login) goes to btOutLogin and slot 1 (rl_phone) to rlPhone; if a view's
        // class differs from its cast, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout has no id, so it takes slot 0 and has no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // From here on, DataBindingUtil can find this instance again from the root view.
        setRootTag(root);
        // Runs last so that the first pass sees a fully built object; it replaces the all-ones
        // initial flags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags hold this lock, so a flag set here is seen by
        // hasPendingBindings and is cleared only by executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Back to 0, so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

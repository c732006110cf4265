/*
 * Implements the activity_action binding. Its only job is to locate the SlidingTabLayout and
 * ViewPager once and to keep the dirty-flag bookkeeping that the binding framework expects.
 * mapBindings fills a three-slot array from the root. The private constructor hands slots 1 and 2
 * to the parent class and keeps slot 0 as the root LinearLayout. Because no variables or
 * observable fields exist, executeBindings just resets the flags and changes no view.
 */
package com.jalnelia.alrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnelia.alrabex.R;

public class ActivityActionBindingImpl extends ActivityActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are array indexes for mapBindings: srl_tab goes to slot 1 and vp_action to
        // slot 2, with slot 0 left for the root.
        sViewsWithIds.put(R.id.srl_tab, 1);
        sViewsWithIds.put(R.id.vp_action, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is tracked; each cast throws
        // ClassCastException if the layout's view at that id has another type.
        super(bindingComponent, root, 0
            , (SlidingTabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag from the root LinearLayout after mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
            // concurrent reset or invalidation is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Claims any variable id as set although nothing is stored, since this layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (field count 0), so there are no changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

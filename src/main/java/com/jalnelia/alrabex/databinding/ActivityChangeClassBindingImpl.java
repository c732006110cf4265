/*
 * Implements the activity_change_class binding. It locates the tab layout and the pager once and
 * does no further binding, because the layout has no variables or expressions. mapBindings fills
 * three slots from the root: slot 0 holds the root LinearLayout, and slots 1 and 2 hold the two
 * views with ids. The dirty flags start set, are lowered to 1 by the constructor's invalidateAll,
 * and are cleared by executeBindings.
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

public class ActivityChangeClassBindingImpl extends ActivityChangeClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // srl_tab maps to slot 1 and vp_course to slot 2; the array size of 3 below includes slot
        // 0 for the root.
        sViewsWithIds.put(R.id.srl_tab, 1);
        sViewsWithIds.put(R.id.vp_course, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangeClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChangeClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked; a layout view whose type
        // differs from the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (SlidingTabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and one bit is enough without
                // expressions.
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
        // Accepts any variable id and stores nothing, because this binding declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no views depend on expressions here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

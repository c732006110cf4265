/*
 * Builds the concrete view holder for activity_teacher_info. A static table maps ten view ids to
 * slots 1 to 10, and mapBindings fills an 11-slot array from the root tree. The private
 * constructor casts each slot into the parent's fields, and keeps slot 0 as the root. With no
 * variables or observed fields, rebinding only sets and clears a dirty flag.
 */
package com.jalnelia.alrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public class ActivityTeacherInfoBindingImpl extends ActivityTeacherInfoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids start at 1; a new id takes slot 11 and
        // raises the array size below to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.sl_content, 7);
        sViewsWithIds.put(R.id.srl_tab, 8);
        sViewsWithIds.put(R.id.vp_teacher_info, 9);
        sViewsWithIds.put(R.id.view_placeholder, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTeacherInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not slot order. ivHead comes first from
        // slot 6, because R.id.iv_head maps to 6; title comes from slot 1.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.jalnelia.custom.view.MyTextView) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Marks all bits dirty until invalidateAll narrows the flags to bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root after its tag is cleared, so DataBindingUtil.getBinding
        // on that view finds this instance.
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this because the flag can be set and cleared from different threads.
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
        // Stores nothing and returns true for any variableId; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions there is no view to update, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

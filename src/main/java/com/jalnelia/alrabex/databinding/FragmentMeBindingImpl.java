/*
 * Turns an inflated fragment_me tree into a FragmentMeBinding and runs an empty binding cycle,
 * because the layout has no variables. The public constructor asks mapBindings for a 17-slot array
 * using the id table in the static block. The private constructor casts each slot into the base
 * constructor's arguments and keeps the ScrollView root. invalidateAll then marks the binding
 * dirty and schedules a pass. That pass reaches executeBindings, which only resets mDirtyFlags to
 * 0, so hasPendingBindings is true from construction until the first pass and false afterwards.
 */
package com.jalnelia.alrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view; the id'd views follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow layout order, so rl_student comes before the views nested in it and
        // rl_setting is last.
        sViewsWithIds.put(R.id.rl_student, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.tv_student_count, 5);
        sViewsWithIds.put(R.id.ll_order, 6);
        sViewsWithIds.put(R.id.bv_order, 7);
        sViewsWithIds.put(R.id.ll_coupon, 8);
        sViewsWithIds.put(R.id.bv_coupon, 9);
        sViewsWithIds.put(R.id.ll_message, 10);
        sViewsWithIds.put(R.id.bv_message, 11);
        sViewsWithIds.put(R.id.rl_action, 12);
        sViewsWithIds.put(R.id.rl_change_class, 13);
        sViewsWithIds.put(R.id.rl_change_course, 14);
        sViewsWithIds.put(R.id.rl_invoice, 15);
        sViewsWithIds.put(R.id.rl_setting, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the ScrollView root plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order, so slots are read out of
        // order: bvCoupon takes slot 9 and rlStudent, the thirteenth argument, takes slot 1.
        super(bindingComponent, root, 0
            , (com.jalnelia.alrabex.customview.BadgeView) bindings[9]
            , (com.jalnelia.alrabex.customview.BadgeView) bindings[11]
            , (com.jalnelia.alrabex.customview.BadgeView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root, so the root of fragment_me must be a ScrollView for this cast.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the layout tag that let mapBindings find the root; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending right after construction; hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is used, so invalidating sets exactly 0x1 rather than OR-ing
                // bits in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers of mDirtyFlags, so a reader on another thread sees
            // the latest value.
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
        // No observable fields were registered, so there is never a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

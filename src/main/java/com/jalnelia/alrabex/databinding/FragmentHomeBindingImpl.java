/*
 * Builds a FragmentHomeBinding from the inflated fragment_home tree and keeps the dirty state for
 * a layout that has no variables. The public constructor has mapBindings fill a 12-slot array from
 * the id-to-slot table. The private constructor casts each slot into the base fields and the
 * RelativeLayout root, and invalidateAll schedules a first pass. executeBindings only clears
 * mDirtyFlags, so after that pass hasPendingBindings returns false until invalidateAll is called
 * again.
 */
package com.jalnelia.alrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include slots to resolve.
        sIncludes = null;
        // Slot numbers for each id in layout order; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.ll_grade, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.iv_drop, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.rl_shop_cart, 8);
        sViewsWithIds.put(R.id.srl_tab, 9);
        sViewsWithIds.put(R.id.vp_home, 10);
        sViewsWithIds.put(R.id.fbtn, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are needed: the root plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field-name order of the constructor; each cast reads its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // The field initializer has already run by this point, because it executes right after
        // super; invalidateAll below then narrows the value to 0x1.
        this.mDirtyFlags = -1L;
        // Slot 0 holds the root, so the root of fragment_home must be a RelativeLayout for this
        // cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag that marked the root for mapBindings; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind; until it runs,
        // hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout uses one flag bit, so invalidating means setting exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind only schedules the pass and does not
        // run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so a caller
        // on another thread sees the latest flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the abstract course-choosing binding from a mapped array of views and keeps only a
 * dirty-flag long as mutable state. The public constructor asks mapBindings for 29 slots using the
 * static id table. The private constructor then casts each slot into the matching superclass
 * argument and prepares the root view. invalidateAll sets the flags to 1 and requests a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether any bit is still set.
 * Because the layout declares no variables or observed fields, a rebind touches no view.
 */
package com.jalnelia.alrabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnelia.alrabex.R;

public class ActivityClassChooseBindingImpl extends ActivityClassChooseBinding {

    /**
     * Null because the layout has no include with its own binding, so mapBindings fills no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are slot indexes; mapBindings uses this table to place each
     * view it finds in the tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for each id in layout order; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        // A slot changed here must change together with its bindings[...] index in the private
        // constructor; for example, ll_head at 1 is read back as bindings[1] for llHead.
        sViewsWithIds.put(R.id.ll_head, 1);
        sViewsWithIds.put(R.id.rl_back, 2);
        sViewsWithIds.put(R.id.ll_grade, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.iv_drop, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.ll_filter, 8);
        sViewsWithIds.put(R.id.ll_campus, 9);
        sViewsWithIds.put(R.id.tv_campus, 10);
        sViewsWithIds.put(R.id.iv_campus_drop, 11);
        sViewsWithIds.put(R.id.ll_subject, 12);
        sViewsWithIds.put(R.id.tv_subject, 13);
        sViewsWithIds.put(R.id.iv_subject_drop, 14);
        sViewsWithIds.put(R.id.ll_season, 15);
        sViewsWithIds.put(R.id.tv_season, 16);
        sViewsWithIds.put(R.id.iv_season_drop, 17);
        sViewsWithIds.put(R.id.ll_type, 18);
        sViewsWithIds.put(R.id.tv_type, 19);
        sViewsWithIds.put(R.id.iv_type_drop, 20);
        sViewsWithIds.put(R.id.ll_time, 21);
        sViewsWithIds.put(R.id.tv_time, 22);
        sViewsWithIds.put(R.id.iv_time_drop, 23);
        sViewsWithIds.put(R.id.ll_multi_filter, 24);
        sViewsWithIds.put(R.id.tv_filter, 25);
        sViewsWithIds.put(R.id.iv_filter, 26);
        sViewsWithIds.put(R.id.srl, 27);
        sViewsWithIds.put(R.id.rv_course, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClassChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots are needed: the root plus the 28 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityClassChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field-name order of the constructor; each cast reads its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (com.jalnelia.custom.view.MyTextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            );
        // Field initialisers run only after super returns, so this sets every bit again before
        // invalidateAll narrows the flags to 0x1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, so the cast requires the layout's root element to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings read to recognise the root, which leaves the root's tag
        // free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it
        // later.
        setRootTag(root);
        // Schedules the first executeBindings; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts one rebind for a later frame; further calls made before it runs are merged into
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the value 0x1 left by invalidateAll is enough to report
            // pending work.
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
        // Returns false for every change because no observables are registered, so nothing here
        // requests a rebind.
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

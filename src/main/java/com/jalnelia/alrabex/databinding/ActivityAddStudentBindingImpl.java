/*
 * Concrete binding for activity_add_student that maps its 27 views with ids into an array and then
 * into the parent's fields. It carries no variables or expressions. The static sViewsWithIds table
 * gives each view id a fixed slot. The public constructor passes the table to mapBindings with a
 * size of 28. The private constructor casts each slot into the parent constructor, keeps slot 0 as
 * the root LinearLayout, and marks a rebind pending. Later rebinds only clear the dirty flags, so
 * the views keep whatever state the screen's own code gives them.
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

public class ActivityAddStudentBindingImpl extends ActivityAddStudentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 27 in layout order, and slot 0 is left for the root. A view id added
        // to the layout needs a new slot number here, a larger array size below, and a matching
        // argument in the constructor.
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.rl_grade, 2);
        sViewsWithIds.put(R.id.iv_grade_arrow, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.rl_city, 5);
        sViewsWithIds.put(R.id.iv_city_arrow, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.rl_campus, 8);
        sViewsWithIds.put(R.id.iv_campus_arrow, 9);
        sViewsWithIds.put(R.id.tv_campus, 10);
        sViewsWithIds.put(R.id.rl_birth, 11);
        sViewsWithIds.put(R.id.iv_birth_arrow, 12);
        sViewsWithIds.put(R.id.tv_birth, 13);
        sViewsWithIds.put(R.id.rl_school, 14);
        sViewsWithIds.put(R.id.iv_school_arrow, 15);
        sViewsWithIds.put(R.id.tv_school, 16);
        sViewsWithIds.put(R.id.rl_gender, 17);
        sViewsWithIds.put(R.id.ll_male, 18);
        sViewsWithIds.put(R.id.iv_male, 19);
        sViewsWithIds.put(R.id.tv_male, 20);
        sViewsWithIds.put(R.id.ll_female, 21);
        sViewsWithIds.put(R.id.iv_female, 22);
        sViewsWithIds.put(R.id.tv_female, 23);
        sViewsWithIds.put(R.id.rl_mail_address, 24);
        sViewsWithIds.put(R.id.iv_mail_arrow, 25);
        sViewsWithIds.put(R.id.tv_mail, 26);
        sViewsWithIds.put(R.id.bt_confirm, 27);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 mapped views plus the root slot; if this number is smaller than the highest
        // slot plus one, mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAddStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot, but in the parent's parameter order. For example, btConfirm
        // is the first parameter yet comes from slot 27, and etName is second and comes from slot
        // 1. Keep both orders in step when editing.
        super(bindingComponent, root, 0
            , (ConfirmButton) bindings[27]
            , (EditText) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[22]
            , (ImageView) bindings[3]
            , (ImageView) bindings[25]
            , (ImageView) bindings[19]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (MyTextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[26]
            , (MyTextView) bindings[20]
            , (TextView) bindings[16]
            );
        // The root LinearLayout is found through its binding tag, not through sViewsWithIds, which
        // is why it takes slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a binding fresh from its constructor
        // reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no expressions a single bit is enough; what matters is only that the value
                // is nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true exactly when the flags are nonzero; locking keeps the read consistent
            // with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id without storing it, because the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else is needed: there are no expressions to evaluate, so a rebind only
            // records that no work is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

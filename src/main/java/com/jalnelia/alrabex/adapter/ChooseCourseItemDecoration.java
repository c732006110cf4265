/*
 * Gives every RecyclerView item the same fixed offsets, either one spacing on all four sides or
 * separate left, top, right and bottom values.
 */
package com.jalnelia.alrabex.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseCourseItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;//矩形框间隔
    int mLeft,mRight,mTop,mBottom;


    public static final int DEFAULT=0;
    int mType=DEFAULT;

    public ChooseCourseItemDecoration(int space){
        mSpace=space;
        mLeft=mRight=mTop=mBottom=space;
    }

    /**
     * Arguments come in left, top, right, bottom order; this constructor leaves mSpace at zero.
     */
    public ChooseCourseItemDecoration( int left, int top, int right, int bottom) {
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Overwrites what the base call set, using the same values for each item whatever its
        // position.
        outRect.right = mRight;
        outRect.left = mLeft;
        outRect.top = mTop;
        outRect.bottom = mBottom;

    }
}

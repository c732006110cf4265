/*
 * Gives every row the same left, top, right and bottom offsets, taken either from one value for
 * all sides or from four explicit values, with a type flag for the first row. In the default type
 * the first row's top uses the bottom value instead. For example, with top 0 and bottom 8, the
 * first row gets 8 above it while later rows get 0 above and 8 below.
 */
package com.jalnelia.alrabex.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int DEFAULT = 0;
    public static final int TOP_DECORATION = 1;

    int mLeft;
    int mRight;
    int mTop;
    int mBottom;
    int mType = 0;
    int mSpace;


    public SpaceItemDecoration(int space) {
        this.mSpace = space;
        mLeft = mRight = mTop = mBottom = space;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    public SpaceItemDecoration(int type, int left, int top, int right, int bottom) {
        mType = type;
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.right = mRight;
        outRect.left = mLeft;
        outRect.top = mTop;
        outRect.bottom = mBottom;

        // TOP_DECORATION, or any non-zero type, keeps mTop on the first row as well.
        if (mType == DEFAULT) {
            //第一项的顶部间距使用底部间距
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = mBottom;
            }
        }

    }
}

/*
 * Adds mSpace pixels below only the row whose layout position equals the adapter's item count
 * minus one. Every other row, and every row while no adapter is attached, keeps the zero offsets
 * from the base call.
 */
package com.jalnelia.alrabex.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 为最后一项添加底部偏移量
 */
public class SpaceItemBottomDecoration extends RecyclerView.ItemDecoration {

    int mSpace;

    public SpaceItemBottomDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() != null && (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1)) {
            outRect.bottom = mSpace;
        }
    }
}

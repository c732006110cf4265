/*
 * Wraps a page layout and caches its first child as the ImageView, which assumes the layout built
 * by GuideImageAdapter.
 */
package com.jalnelia.alrabex.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class GuideImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public GuideImageHolder(LinearLayout itemViewlayout) {
        super(itemViewlayout);
        this.imageView = (ImageView) itemViewlayout.getChildAt(0);
    }
}

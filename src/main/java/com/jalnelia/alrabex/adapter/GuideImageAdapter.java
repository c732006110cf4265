/*
 * Builds the page views for a guide banner: each page is a full-size LinearLayout holding a single
 * ImageView, and binding images to those views is left to subclasses.
 */
package com.jalnelia.alrabex.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * description: 导航页数据适配器
 */
public abstract class GuideImageAdapter<T> extends BannerAdapter<T, GuideImageHolder> {

    public GuideImageAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public GuideImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        ImageView imageView = new ImageView(parent.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are converted from dp with AutoSizeUtils, so the 110dp top and 165dp bottom gaps
        // scale with the screen adaptation, and CENTER_INSIDE fits the image into what remains
        // without cropping.
        params.topMargin = AutoSizeUtils.dp2px(parent.getContext(), 110f);
        params.bottomMargin = AutoSizeUtils.dp2px(parent.getContext(), 165f);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // GuideImageHolder reads child 0 as its ImageView, so the image must stay the layout's
        // first child.
        layout.addView(imageView);
        return new GuideImageHolder(layout);
    }
}

/*
 * Fills each row of a list from an AboutItemBean. BaseQuickAdapter calls convert once per row, and
 * convert writes the bean's title and content into the row's two text views of the layout passed
 * in.
 */
package com.jalnelia.alrabex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.bean.AboutItemBean;

import java.util.List;

/**
 * 关于页的条目：左侧标题，右侧内容（如版本更新状态）。
 */
public class AboutRvAdapter extends BaseQuickAdapter<AboutItemBean, BaseViewHolder> {

    public AboutRvAdapter(int layoutResId, @Nullable List<AboutItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutItemBean item) {
        // The title id comes from a different module's R class, so the row layout must declare
        // that id.
        helper.setText(com.velnovio.video.R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}

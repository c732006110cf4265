/*
 * Shows a list of avatar URLs loaded as circles and marks the one equal to the selected URL with a
 * choose badge.
 */
package com.jalnelia.alrabex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.alrabex.R;

import java.util.List;

public class HeadRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String head;

    public HeadRvAdapter(int layoutResId, @Nullable List<String> data, String currentHead) {
        super(layoutResId, data);
        this.head = currentHead;
    }

    public void setSelect(String head) {
        this.head = head;
        notifyDataSetChanged();
    }

    /**
     * Returns the list entry equal to the selected URL, or null when the list is null or holds no
     * match, so a preset head outside the choices reads as no selection.
     */
    public String getSelect() {
        List<String> data = getData();
        if (data == null) {
            return null;
        }
        for (String item : data) {
            if (item != null && item.equals(head)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderManager.loadCircleCrop(getContext(), item, helper.getView(R.id.iv_head));
        // Null entries skip the badge update.
        if (item != null) {
            helper.setBackgroundResource(R.id.iv_head_valid, item.equals(head) ? R.drawable.ic_head_choose : R.color.colorTransparent);
        }
    }
}

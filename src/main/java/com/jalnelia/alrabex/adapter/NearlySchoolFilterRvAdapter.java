/*
 * Lists nearby-school filter options and highlights the one whose id equals the stored selection
 * with the valid text color, background and medium weight.
 */
package com.jalnelia.alrabex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class NearlySchoolFilterRvAdapter extends BaseQuickAdapter<ResponseClassFilterData.ConfigItem, BaseViewHolder> {
    private String selectId;

    public NearlySchoolFilterRvAdapter(int layoutResId, @Nullable List<ResponseClassFilterData.ConfigItem> data, String selectId) {
        super(layoutResId, data);
        this.selectId = selectId;
    }

    /**
     * 设置当前选中的筛选项
     *
     * @param selectId
     */
    public void setSelectId(String selectId) {
        // Rebinding the whole list clears the previous highlight and shows the new one in one
        // pass.
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseClassFilterData.ConfigItem item) {
        helper.setText(R.id.tv_item, item.getConfigItemName());
        // A null item id or a null selection never matches, so in that case every option draws
        // unselected.
        if (item.getConfigItemId() != null && item.getConfigItemId().equals(selectId)) {
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_home_nearly_school_filter_item_text_valid));
            helper.setBackgroundResource(R.id.tv_item, R.color.color_home_nearly_school_filter_item_valid);
            AppUtils.setTextViewMedium(helper.getView(R.id.tv_item));
        } else {
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_home_nearly_school_filter_item_text_invalid));
            helper.setBackgroundResource(R.id.tv_item, R.color.color_home_nearly_school_filter_item_invalid);
            // Clearing the medium weight matters because rows are recycled; a view that once
            // showed the selected item would otherwise keep its heavier text.
            AppUtils.cleanTextViewMedium(helper.getView(R.id.tv_item));
        }
    }
}

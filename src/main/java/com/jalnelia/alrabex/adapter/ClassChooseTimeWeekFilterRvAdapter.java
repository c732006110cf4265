/*
 * Shows weekday filter options with a single selection: the row whose config item id equals the
 * stored id gets the selected color, medium weight, a background and a visible marker view, and
 * every other row has these reset. setSelectId and setNewData change the id and refresh the whole
 * list.
 */
package com.jalnelia.alrabex.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class ClassChooseTimeWeekFilterRvAdapter extends BaseQuickAdapter<ResponseClassFilterData.ConfigItem, BaseViewHolder> {

    private String selectId;//选中项的id

    public ClassChooseTimeWeekFilterRvAdapter(int layoutResId, @Nullable List<ResponseClassFilterData.ConfigItem> data, String selectId) {
        super(layoutResId, data);
        this.selectId = selectId;
    }


    /**
     * Redraws every row; a null id leaves all rows unselected.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public void setNewData(List<ResponseClassFilterData.ConfigItem> data, String selectId) {
        this.selectId = selectId;
        // Setting the id before setList means the rows for the new data are drawn with the new
        // choice.
        super.setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResponseClassFilterData.ConfigItem item) {


        holder.setText(R.id.tv_week, item.getConfigItemName());
        // A null item id never matches, so such a row always shows as unselected.
        if (item.getConfigItemId() != null && item.getConfigItemId().equals(selectId)) {//选中
            holder.setTextColor(R.id.tv_week, getContext().getResources().getColor(R.color.color_choose_class_time_week_text_valid));
            AppUtils.setTextViewMedium((TextView) holder.getView(R.id.tv_week));
            holder.setBackgroundColor(R.id.ll_item, getContext().getResources().getColor(R.color.color_bg));
            // The marker is shown only on the chosen row and turned off in the other branch, as
            // recycled rows keep their last visibility.
            holder.setVisible(R.id.view_choose, true);
        } else {
            holder.setTextColor(R.id.tv_week, getContext().getResources().getColor(R.color.color_choose_class_time_week_text_invalid));
            AppUtils.cleanTextViewMedium((TextView) holder.getView(R.id.tv_week));
            holder.setBackgroundColor(R.id.ll_item, getContext().getResources().getColor(R.color.transparent));
            holder.setVisible(R.id.view_choose, false);
        }

    }
}

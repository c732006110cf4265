/*
 * Shows time filter options as a multi-select list: a row counts as chosen when its config item id
 * is in the stored id list, which gives it the selected text color and checks its toggle.
 */
package com.jalnelia.alrabex.adapter;

import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class ClassChooseTimeFilterRvAdapter extends BaseQuickAdapter<ResponseClassFilterData.ConfigItem, BaseViewHolder> {

    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear after the
     * next rebind; null means nothing is chosen.
     */
    private List<String> selectIds;//选中项的id集合

    public ClassChooseTimeFilterRvAdapter(int layoutResId, @Nullable List<ResponseClassFilterData.ConfigItem> data, List<String> selectIds) {
        super(layoutResId, data);
        this.selectIds = selectIds;
    }


    public void setSelectIds(List<String> selectIds) {
        this.selectIds = selectIds;
        notifyDataSetChanged();
    }

    public void setNewData(List<ResponseClassFilterData.ConfigItem> data, List<String> selectIds) {
        // Stores the ids before replacing the list so rows for the new data are drawn with the new
        // selection.
        this.selectIds = selectIds;
        super.setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResponseClassFilterData.ConfigItem item) {


        holder.setText(R.id.tv_time, item.getConfigItemName());
        // The toggle is set in both branches because a recycled row would otherwise keep the
        // previous row's checked state.
        if (selectIds != null && selectIds.contains(item.getConfigItemId())) {//选中
            holder.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.color_choose_class_time_week_text_valid));
            ((ToggleButton) holder.getView(R.id.tb_check)).setChecked(true);
        } else {
            holder.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.color_choose_class_time_week_text_invalid));
            ((ToggleButton) holder.getView(R.id.tb_check)).setChecked(false);
        }

    }
}

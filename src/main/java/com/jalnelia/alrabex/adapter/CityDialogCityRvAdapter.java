/*
 * Lists the cities of one province and highlights the row whose area id matches the stored
 * selection with the selected color and medium text weight; every other row is reset to the plain
 * color and weight.
 */
package com.jalnelia.alrabex.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class CityDialogCityRvAdapter extends BaseQuickAdapter<ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean, BaseViewHolder> {

    /**
     * A null id selects no row, since equals(null) is false.
     */
    private String selectId;//城市的id(根据城市id确定哪一个选中)

    public CityDialogCityRvAdapter(int layoutResId, @Nullable List<ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean> data, String selectId) {
        super(layoutResId, data);
        this.selectId = selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // Rebinds all rows because both the old and the new selected row must be redrawn and
        // neither position is tracked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean item) {
        holder.setText(R.id.tv_item, item.getAreaName());
        // Both branches set color and weight because row views are recycled; a row with a null
        // area id is never selected.
        if (item.getAreaId() != null && item.getAreaId().equals(selectId)) {//选中
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_home_grade_select_dialog_city_item_text_valid));
            AppUtils.setTextViewMedium((TextView) holder.getView(R.id.tv_item));
        } else {
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_home_grade_select_dialog_city_second_item_text_invalid));
            AppUtils.cleanTextViewMedium((TextView) holder.getView(R.id.tv_item));
        }
    }
}

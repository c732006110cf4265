/*
 * Lists provinces and marks the one whose area id equals the stored id with the selected color,
 * medium weight and a filled row background; setNewData swaps in a new list together with its
 * selection in one refresh.
 */
package com.jalnelia.alrabex.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class CityDialogProvinceRvAdapter extends BaseQuickAdapter<ResponseCityTreeAndCampusData.AreaVosBeanX, BaseViewHolder> {

    private String selectId;//省份的id(根据省份id确定哪一个选中)

    public CityDialogProvinceRvAdapter(int layoutResId, @Nullable List<ResponseCityTreeAndCampusData.AreaVosBeanX> data, String selectId) {
        super(layoutResId, data);
        this.selectId = selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // Full refresh, since the position of the previously selected row is not kept.
        notifyDataSetChanged();
    }


    public void setNewData(List<ResponseCityTreeAndCampusData.AreaVosBeanX> data, String selectId) {
        // The id is stored before setList so that the rows drawn for the new list already use the
        // new selection.
        this.selectId = selectId;
        super.setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResponseCityTreeAndCampusData.AreaVosBeanX item) {
        holder.setText(R.id.tv_item, item.getAreaName());
        // Text color, weight and background are all reset in the other branch because recycled
        // rows keep the last values set on them.
        if (item.getAreaId() != null && item.getAreaId().equals(selectId)) {//选中
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_home_grade_select_dialog_city_item_text_valid));
            AppUtils.setTextViewMedium((TextView) holder.getView(R.id.tv_item));
            ((LinearLayout)holder.getView(R.id.ll_item)).setBackgroundResource(R.color.color_choose_class_filter_choose_bg);
        } else {
            holder.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_home_grade_select_dialog_city_first_item_text_invalid));
            AppUtils.cleanTextViewMedium((TextView) holder.getView(R.id.tv_item));
            ((LinearLayout)holder.getView(R.id.ll_item)).setBackgroundResource(R.color.transparent);
        }
    }
}

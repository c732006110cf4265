/*
 * Binds a first-level class filter list in which at most one option appears selected, and lets
 * callers read back the selected item. An empty selectId stands for the option whose id is empty,
 * so both getSelect and convert treat empty-to-empty as a match before comparing ids with equals.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class FirstClassChooseFilterRvAdapter extends BaseQuickAdapter<ResponseClassFilterData.ConfigItem, BaseViewHolder> {
    /**
     * Null and empty both mean the option with an empty id is the selected one.
     */
    private String selectId;
    public FirstClassChooseFilterRvAdapter(int layoutResId, List<ResponseClassFilterData.ConfigItem> data,String selectId){
        super(layoutResId,data);
        this.selectId = selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    /**
     * Returns the first item that matches selectId, or null when the list is empty or nothing
     * matches. Example: with selectId null and items with ids "" and "7", the first item is
     * returned; with selectId "9", null is returned.
     */
    public ResponseClassFilterData.ConfigItem getSelect(){
        if(getData() != null && getData().size() > 0){
            for(ResponseClassFilterData.ConfigItem item : getData()){
                if(TextUtils.isEmpty(selectId) && TextUtils.isEmpty(item.getConfigItemId())){
                    return item;
                } else if(item.getConfigItemId() != null && item.getConfigItemId().equals(selectId)){
                    return item;
                }
            }
        }
        return null;
    }

    public void setNewData(List<ResponseClassFilterData.ConfigItem> data,String selectId){
        // selectId is set before setList, so the rebinding that setList triggers already uses the
        // new selection.
        this.selectId = selectId;
        super.setList(data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ResponseClassFilterData.ConfigItem item) {
        helper.setText(R.id.tv_item,item.getConfigItemName());
        // Both selected branches apply the same styling; the else branch resets colour, weight and
        // background, so a recycled holder loses any earlier selection.
        if(TextUtils.isEmpty(selectId) && TextUtils.isEmpty(item.getConfigItemId())){
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_popwindow_text_valid));
            AppUtils.setTextViewMedium(helper.getView(R.id.tv_item));
            ((LinearLayout)helper.getView(R.id.ll_item)).setBackgroundResource(R.color.color_choose_class_filter_choose_bg);
        } else if (item.getConfigItemId() != null && item.getConfigItemId().equals(selectId)) {
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_popwindow_text_valid));
            AppUtils.setTextViewMedium(helper.getView(R.id.tv_item));
            ((LinearLayout)helper.getView(R.id.ll_item)).setBackgroundResource(R.color.color_choose_class_filter_choose_bg);
        } else {
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_popwindow_text_invalid));
            AppUtils.cleanTextViewMedium(helper.getView(R.id.tv_item));
            ((LinearLayout)helper.getView(R.id.ll_item)).setBackgroundResource(R.color.transparent);
        }
    }
}

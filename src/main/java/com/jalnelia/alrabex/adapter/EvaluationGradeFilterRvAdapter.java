/*
 * Binds grade filter options and gives the option whose config item id equals selectId a distinct
 * colour and medium weight.
 */
package com.jalnelia.alrabex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class EvaluationGradeFilterRvAdapter extends BaseQuickAdapter<ResponseClassFilterData.ConfigItem, BaseViewHolder> {
    /**
     * Id of the highlighted option; a null or unmatched value highlights nothing, and an item with
     * a null id is never highlighted.
     */
    private String selectId;
    public EvaluationGradeFilterRvAdapter(int layoutResId, List<ResponseClassFilterData.ConfigItem> data,String selectId) {
        super(layoutResId, data);
        this.selectId = selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // Every row is rebound, because both the old and the new selection change appearance.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseClassFilterData.ConfigItem item) {
        helper.setText(R.id.tv_grade,item.getConfigItemName());
        // The else branch resets both colour and weight, so a recycled holder loses any earlier
        // highlight.
        if(item.getConfigItemId() != null && item.getConfigItemId().equals(selectId)){
            helper.setTextColor(R.id.tv_grade, getContext().getResources().getColor(R.color.color_evaluation_filter_grade_valid));
            AppUtils.setTextViewMedium(helper.getView(R.id.tv_grade));
        } else {
            helper.setTextColor(R.id.tv_grade, getContext().getResources().getColor(R.color.color_evaluation_filter_grade_invalid));
            AppUtils.cleanTextViewMedium(helper.getView(R.id.tv_grade));
        }
    }
}

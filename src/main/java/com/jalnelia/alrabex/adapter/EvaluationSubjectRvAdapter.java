/*
 * Binds subject filter options and marks the one whose id equals selectId with an indicator, a
 * colour and medium weight.
 */
package com.jalnelia.alrabex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class EvaluationSubjectRvAdapter extends BaseQuickAdapter<ResponseClassFilterData.ConfigItem, BaseViewHolder> {
    /**
     * Starts null, so no row is marked until setSelectId runs; an item with a null id never
     * matches.
     */
    private String selectId;
    public EvaluationSubjectRvAdapter(int layoutResId, List<ResponseClassFilterData.ConfigItem> data) {
        super(layoutResId, data);
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // Every row is rebound, because the previously marked row must be cleared as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseClassFilterData.ConfigItem item) {
        helper.setText(R.id.tv_subject,item.getConfigItemName());
        if(selectId != null && selectId.equals(item.getConfigItemId())){
            // setVisible keeps the indicator's layout space when it is hidden, so row layout does
            // not shift when the selection moves.
            helper.setVisible(R.id.view_indicator,true);
            helper.setTextColor(R.id.tv_subject, getContext().getResources().getColor(R.color.color_evaluation_filter_valid));
            AppUtils.setTextViewMedium(helper.getView(R.id.tv_subject));
        } else {
            helper.setVisible(R.id.view_indicator,false);
            helper.setTextColor(R.id.tv_subject, getContext().getResources().getColor(R.color.color_evaluation_filter_invalid));
            // Resetting colour and weight here clears highlighting left on a recycled holder.
            AppUtils.cleanTextViewMedium(helper.getView(R.id.tv_subject));
        }
    }
}

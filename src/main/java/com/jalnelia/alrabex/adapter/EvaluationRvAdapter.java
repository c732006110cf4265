/*
 * Binds evaluation rows: the title in medium weight, the adapted class types through a format
 * string, and a check button whose label and background depend on the test flag.
 */
package com.jalnelia.alrabex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseEvaluationData;
import com.jalnelia.alrabex.R;

import java.util.List;

public class EvaluationRvAdapter extends BaseQuickAdapter<ResponseEvaluationData.CommonPageEntity.ListEntity, BaseViewHolder> {
    public EvaluationRvAdapter(int layoutResId, List<ResponseEvaluationData.CommonPageEntity.ListEntity> data) {
        super(layoutResId, data);
        // Taps on tv_check are reported through the base adapter's child-click callback.
        addChildClickViewIds(R.id.tv_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseEvaluationData.CommonPageEntity.ListEntity item) {
        helper.setText(com.velnovio.video.R.id.tv_title,item.getTitle());
        AppUtils.setTextViewMedium(helper.getView(com.velnovio.video.R.id.tv_title));
        helper.setText(R.id.tv_status,String.format(getContext().getString(R.string.evaluation_adapt_class),item.getClassTypes()));
        // Only testFlag "untested" selects the first label and evaluation_item_bt_bg; any other
        // value, null included, selects the second label and the check background.
        helper.setText(R.id.tv_check, "untested".equals(item.getTestFlag()) ? "立即评估" : "查看结果");
        helper.setBackgroundResource(R.id.tv_check, "untested".equals(item.getTestFlag()) ? R.drawable.evaluation_item_bt_bg : R.drawable.evaluation_item_bt_bg_check);
    }
}

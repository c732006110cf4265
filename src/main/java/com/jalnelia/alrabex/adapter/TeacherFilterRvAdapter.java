/*
 * Shows a sectioned list of filter options. Headers show their String data, and rows show a
 * ConfigItem's name. The row whose id equals currentSelectId gets the valid color and medium
 * weight. setCurrentSelect replaces the selection and rebinds every row.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.bean.TeacherFilterBean;

import java.util.List;

public class TeacherFilterRvAdapter extends BaseSectionQuickAdapter<TeacherFilterBean, BaseViewHolder> {
    private String currentSelectId;

    public TeacherFilterRvAdapter(int sectionHeadResId, int layoutResId, List<TeacherFilterBean> data, String currentSelectId) {
        // The parent constructor takes the row layout first, while this constructor takes the
        // header layout first.
        super(layoutResId, sectionHeadResId, data);
        this.currentSelectId = currentSelectId;
    }

    public void setCurrentSelect(String currentSelectId) {
        this.currentSelectId = currentSelectId;
        notifyDataSetChanged();
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, TeacherFilterBean item) {
        helper.setText(R.id.tv_item, (String) item.getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherFilterBean item) {
        helper.setText(R.id.tv_item, ((ResponseClassFilterData.ConfigItem) item.getData()).getConfigItemName());
        // A row with an empty or null id counts as selected when currentSelectId is also empty or
        // null. For example, an item with id "" is highlighted when currentSelectId is null, so an
        // empty-id option marks the unfiltered state.
        if(TextUtils.isEmpty(((ResponseClassFilterData.ConfigItem) item.getData()).getConfigItemId()) && TextUtils.isEmpty(currentSelectId)) {
            helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_time_week_text_valid));
            AppUtils.setTextViewMedium((TextView) helper.getView(R.id.tv_item));
        } else {
            // The null check guards the equals call. A row with a null id never matches a non-null
            // selection.
            if(currentSelectId != null && currentSelectId.equals(((ResponseClassFilterData.ConfigItem) item.getData()).getConfigItemId())) {
                helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_time_week_text_valid));
                AppUtils.setTextViewMedium((TextView) helper.getView(R.id.tv_item));
            } else {
                // Every row that does not match is reset to the invalid color and normal weight,
                // because a recycled view may still carry the highlight.
                helper.setTextColor(R.id.tv_item, getContext().getResources().getColor(R.color.color_choose_class_time_week_text_invalid));
                AppUtils.cleanTextViewMedium((TextView) helper.getView(R.id.tv_item));
            }
        }
    }
}

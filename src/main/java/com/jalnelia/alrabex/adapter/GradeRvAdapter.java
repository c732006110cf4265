/*
 * Renders a sectioned grade picker: header entries show a title string, and grade entries show a
 * grade's label. The chosen grade is drawn in the "valid" background and text color, and every
 * other grade in the "invalid" style. Each GradeBean's getData() holds a String for headers and a
 * ResponseGradeData.SysDictVosBean for grades, and the casts in the two convert methods depend on
 * that split. The selection is matched by comparing the value fields with equals.
 */
package com.jalnelia.alrabex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.bean.GradeBean;

import java.util.List;

public class GradeRvAdapter extends BaseSectionQuickAdapter<GradeBean, BaseViewHolder> {
    private ResponseGradeData.SysDictVosBean currentSelect;

    /**
     * The section header layout goes to the superclass constructor, and the normal grade layout is
     * registered separately through setNormalLayout.
     */
    public GradeRvAdapter(int layoutResId, int sectionHeadResId, @Nullable List<GradeBean> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    /**
     * 设置当前选择的年级
     *
     * @param currentSelect
     */
    public void setCurrentSelect(ResponseGradeData.SysDictVosBean currentSelect) {
        // Only stores the selection; rows pick it up when they are next bound, so callers refresh
        // the list themselves.
        this.currentSelect = currentSelect;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, GradeBean item) {
        helper.setText(R.id.tv_grade_title, (String) item.getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        helper.setText(R.id.tv_grade, ((ResponseGradeData.SysDictVosBean) item.getData()).getLabel());
        if (currentSelect != null) {
            if (currentSelect.getValue() != null && currentSelect.getValue().equals(((ResponseGradeData.SysDictVosBean) item.getData()).getValue())) {
                helper.setBackgroundResource(R.id.tv_grade, R.drawable.home_grade_item_valid_bg);
                helper.setTextColor(R.id.tv_grade, getContext().getResources().getColor(R.color.color_home_grade_select_dialog_item_text_valid));
            } else {
                helper.setBackgroundResource(R.id.tv_grade, R.drawable.home_grade_item_invalid_bg);
                helper.setTextColor(R.id.tv_grade, getContext().getResources().getColor(R.color.color_home_grade_select_dialog_item_text_invalid));
            }
        } else {
            helper.setBackgroundResource(R.id.tv_grade, R.drawable.home_grade_item_invalid_bg);
            helper.setTextColor(R.id.tv_grade, getContext().getResources().getColor(R.color.color_home_grade_select_dialog_item_text_invalid));
        }
    }
}

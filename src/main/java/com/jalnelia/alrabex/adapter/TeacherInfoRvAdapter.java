/*
 * Shows teacher details as title and content pairs in item_teacher_info, with the fixed text "无"
 * in place of empty content.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.bean.TeacherInfoBean;

import java.util.List;

public class TeacherInfoRvAdapter extends BaseQuickAdapter<TeacherInfoBean, BaseViewHolder> {
    public TeacherInfoRvAdapter(@Nullable List<TeacherInfoBean> data) {
        super(R.layout.item_teacher_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfoBean teacherInfoBean) {
        helper.setText(R.id.tv_title, teacherInfoBean.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so neither case leaves the content blank.
        helper.setText(R.id.tv_content, TextUtils.isEmpty(teacherInfoBean.getContent()) ? "无" : teacherInfoBean.getContent());
    }
}

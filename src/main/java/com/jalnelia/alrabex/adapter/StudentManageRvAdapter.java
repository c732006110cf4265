/*
 * Binds one student per row in the layout passed to the constructor: name, grade and city text, a
 * head image loaded through ImgUtils, and a gender badge. Taps on iv_change are registered as
 * child clicks, so they reach the item-child-click listener separately from the row tap.
 */
package com.jalnelia.alrabex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class StudentManageRvAdapter extends BaseQuickAdapter<ResponseUserInfoAndStudentList.StudentList, BaseViewHolder> {
    private StringBuilder timeStringBuilder = new StringBuilder();

    public StudentManageRvAdapter(int layoutResId, List<ResponseUserInfoAndStudentList.StudentList> data) {
        super(layoutResId, data);

        addChildClickViewIds(R.id.iv_change);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ResponseUserInfoAndStudentList.StudentList studentList) {
        baseViewHolder.setText(R.id.tv_name, studentList.getStudentName());
        baseViewHolder.setText(R.id.tv_grade, studentList.getGradeName());
        baseViewHolder.setText(R.id.tv_city, studentList.getCityName());
        ImageView headImage = baseViewHolder.getView(R.id.iv_head);
        ImgUtils.setHeadImg(headImage, studentList.getStudentHeadImgUrl(), getContext());
        // isStudentSex true selects the male image and false the female one, set as the view's
        // background rather than its image source.
        baseViewHolder.setBackgroundResource(R.id.iv_gender, studentList.isStudentSex() ? R.mipmap.image_me_gender_male : R.mipmap.image_me_gender_female);
    }
}

/*
 * Binds one scheduled course per row: the title, timeslot, lesson count, the student's and
 * teacher's names and head images, the campus, an optional classroom and a tag for adjusted
 * classes.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseMyCourseData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class StudyCourseRvAdapter extends BaseQuickAdapter<ResponseMyCourseData.MyClassInWordDateVosBean.MyClassCourseVosBean, BaseViewHolder> {
    public StudyCourseRvAdapter(int layoutResId, @Nullable List<ResponseMyCourseData.MyClassInWordDateVosBean.MyClassCourseVosBean> data) {
        super(layoutResId, data);
        // Registering tv_campus as a child click view sends taps on the campus text to the
        // adapter's child-click listener, not to the row click.
        addChildClickViewIds(R.id.tv_campus);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMyCourseData.MyClassInWordDateVosBean.MyClassCourseVosBean myCourse) {
        // With a subject, MyTextView.setSubjectText gets the subject, the class name, a background
        // drawable and a tag text color; without one, only the class name is set as plain text.
        if(!TextUtils.isEmpty(myCourse.getSubject())) {
            ((MyTextView) helper.getView(R.id.tv_title)).setSubjectText(myCourse.getSubject(), myCourse.getClassName(),
                    getContext().getResources().getDrawable(R.drawable.study_subject_bg),
                    getContext().getResources().getColor(R.color.color_study_course_item_title_tag_text));
        } else {
            helper.setText(R.id.tv_title, myCourse.getClassName());
        }
        helper.setText(R.id.tv_time, myCourse.getTimeslotName());
        helper.setText(R.id.tv_class_time, getContext().getString(R.string.class_detail_course_num, myCourse.getCurrentTimes()));
        helper.setText(R.id.tv_student_name, myCourse.getStudentName());
        // Visibility is set on every bind because rows are recycled: an empty or null classroom
        // hides the view, and any other value shows it again.
        helper.setGone(R.id.tv_status, TextUtils.isEmpty(myCourse.getClassRoom()));
        helper.setText(R.id.tv_status, myCourse.getClassRoom());
        helper.setText(R.id.tv_teacher_name, myCourse.getTeacherName());
        helper.setText(R.id.tv_campus, myCourse.getCampusName());
        ImgUtils.setHeadImg((ImageView) helper.getView(R.id.iv_student_head), myCourse.getHeadImgUrl(), getContext());
        ImgUtils.setHeadImg((ImageView) helper.getView(R.id.iv_teacher_head), myCourse.getTeacherHeadImgUrl(), getContext());
        // The tag is shown only when isWhetherAdjustClass() is true.
        helper.setGone(R.id.iv_tag, !myCourse.isWhetherAdjustClass());
    }
}

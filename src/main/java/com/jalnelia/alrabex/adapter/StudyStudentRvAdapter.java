/*
 * Lists students by name and head image, each with a toggle that is checked when the student's id
 * is in studentIds. The toggle is a child click target. Callers change the selection by passing a
 * new list to setStudentIds, which redraws every row.
 */
package com.jalnelia.alrabex.adapter;

import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;

import java.util.List;

public class StudyStudentRvAdapter extends BaseQuickAdapter<ResponseUserInfoAndStudentList.StudentList, BaseViewHolder> {
    private List<String> studentIds;
    public StudyStudentRvAdapter(int layoutResId, @Nullable List<ResponseUserInfoAndStudentList.StudentList> data, List<String> studentIds) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tb_check);
        this.studentIds = studentIds;
    }

    public void setStudentIds(List<String> studentIds) {
        this.studentIds = studentIds;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseUserInfoAndStudentList.StudentList student) {
        helper.setText(R.id.tv_student, student.getStudentName());
        ImageLoaderManager.load(getContext(), student.getStudentHeadImgUrl(), (ImageView) helper.getView(R.id.iv_teacher_head));
        // studentIds must be non-null before the first bind. The toggle is set in both branches so
        // that a recycled row does not keep the checked state of the student it showed before.
        if(studentIds.contains(student.getStudentId())) {
            ((ToggleButton) helper.getView(R.id.tb_check)).setChecked(true);
        } else {
            ((ToggleButton) helper.getView(R.id.tb_check)).setChecked(false);
        }
    }
}

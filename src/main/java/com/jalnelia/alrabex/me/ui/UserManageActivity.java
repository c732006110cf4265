/*
 * Lists the account's students: the current main student in a header, and the others in a list
 * with an add-student footer. Each onResume shows a loading dialog and asks the view model for
 * student data. onAccountInfoGetSuccess takes the main student from StudentListCompareUtil,
 * removes it from the returned list and fills the UI. Tapping another student records it in
 * clickStudent and asks the view model to make it the main one. onMainUserEditSuccess then swaps
 * the two locally, stores the new main student, redraws and posts an update event. The add footer
 * is enabled only while the account has fewer than three students.
 */
package com.jalnelia.alrabex.me.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.utils.CopyUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.adapter.StudentManageRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityUserManageBinding;
import com.jalnelia.alrabex.event.HomeAndStudyUpdateEvent;
import com.jalnelia.alrabex.me.viewmodel.UserManageViewModel;
import com.jalnelia.alrabex.utils.ConfigInformationUtils;
import com.jalnelia.alrabex.utils.ImgUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserManageActivity extends ActivityBase<ActivityUserManageBinding, UserManageViewModel>
        implements UserManageViewModel.IUserManageView {
    private RelativeLayout rl_back;
    private TextView tv_title;
    /**
     * Set in editMainUser before the request is sent, so onMainUserEditSuccess knows which row to
     * promote.
     */
    private ResponseUserInfoAndStudentList.StudentList clickStudent;//点击的学员数据
    private StudentManageRvAdapter adapter;
    private View footerView;
    private LinearLayout ll_add;
    private ImageView ivAdd;
    private TextView tvAdd;
    /**
     * 当前学员.
     */
    private ResponseUserInfoAndStudentList.StudentList mainStudent;
    /**
     * A tap on the row and a tap on one of its child views both lead to the same switch of main
     * student.
     */
    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            editMainUser(position);
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            editMainUser(position);
        }
    };


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.ll_add:
                    startActivity(AddStudentActivity.class);
                    break;
                case R.id.rl_current://点击进入当前学员详情
                    StudentInfoActivity.openAct(UserManageActivity.this, mainStudent);
                    break;
                // Copies the student number of the main student shown in the header.
                case com.velnovio.video.R.id.tv_copy:
                    CopyUtils.copyToClipBoard(getApplicationContext(),
                            mainStudent.getStudentNo());
                    break;

            }

        }
    };

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("学员管理");
        viewDataBinding.rvOther.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudentManageRvAdapter(R.layout.item_student_manage, null);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        viewDataBinding.rvOther.setAdapter(adapter);
        // The footer is inflated without a parent and added to the adapter; its views are kept in
        // fields so setAddEnable can restyle them.
        footerView = LayoutInflater.from(this).inflate(R.layout.include_add_student_footer, null);
        ll_add = footerView.findViewById(R.id.ll_add);
        ivAdd = footerView.findViewById(R.id.iv_add);
        tvAdd = footerView.findViewById(R.id.tv_add);
        ll_add.setOnClickListener(onClickListener);
        adapter.addFooterView(footerView);
        viewDataBinding.rlCurrent.setOnClickListener(onClickListener);
        viewDataBinding.tvCopy.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(onClickListener);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Reloads on every resume, so changes made on the add or detail screens appear on return.
        viewModel.getStudentData();
    }

    /**
     * 编辑当前用户.
     *
     * @param position position
     */
    private void editMainUser(int position) {
        // position indexes the adapter data, which holds only the non-main students; footer clicks
        // go to ll_add's own listener instead.
        ResponseUserInfoAndStudentList.StudentList targetUser = (ResponseUserInfoAndStudentList.StudentList)
                adapter.getData().get(position);
        clickStudent = targetUser;//记录点击的人员数据
        // The local list stays unchanged until onMainUserEditSuccess runs.
        viewModel.editMainUser(targetUser.getStudentId());
        showLoadingDialog();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_manage;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserManageViewModel getViewModel() {
        return new UserManageViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }


    @Override
    public void onAccountInfoGetSuccess(ResponseUserInfoAndStudentList accountInfo) {
        mainStudent = StudentListCompareUtil.getMainUser();
        List<ResponseUserInfoAndStudentList.StudentList> studentList = accountInfo.getStudentList();
        // Counted before the main student is removed, so the main one is included. With two
        // students adding is still allowed; with three it is disabled.
        setAddEnable(studentList.size() < 3);
        //将主用户从集合中删除
        ResponseUserInfoAndStudentList.StudentList tempStudent = null;
        // Matches by student id rather than by object reference.
        for (ResponseUserInfoAndStudentList.StudentList  student: studentList) {
            if (mainStudent.getStudentId().equals(student.getStudentId())) {
                tempStudent = student;
                break;
            }
        }
        // Leaves only the other students for the list, since the header shows the main one.
        studentList.remove(tempStudent);
        fillUi(studentList);
        ConfigInformationUtils.sendInfo(this);
    }

    private void fillUi(List<ResponseUserInfoAndStudentList.StudentList> otherStudent) {
        viewDataBinding.rlContent.setVisibility(View.VISIBLE);
        // The other-students title is hidden when no other student remains, for example on an
        // account with only the main student.
        viewDataBinding.tvOtherTitle.setVisibility(otherStudent.size() < 1 ? View.GONE : View.VISIBLE);
        adapter.setList(otherStudent);
        ImgUtils.setHeadImg(viewDataBinding.ivHead, mainStudent == null ? "" : mainStudent.getStudentHeadImgUrl(),
                this);
        viewDataBinding.ivGender.setBackgroundResource(mainStudent.isStudentSex() ?
                R.mipmap.image_me_gender_male : R.mipmap.image_me_gender_female);
        viewDataBinding.tvName.setText(mainStudent.getStudentName());
        viewDataBinding.tvGrade.setText(mainStudent.getGradeName());
        viewDataBinding.tvCity.setText(mainStudent.getCityName());
        viewDataBinding.tvStudentId.setText(mainStudent.getStudentNo());
    }

    /**
     * 设置添加学员是否可用.
     *
     * @param enable enable
     */
    private void setAddEnable(boolean enable) {
        // Disabling ll_add stops its clicks, and the icon and text color change so the state is
        // visible.
        ll_add.setEnabled(enable);
        if (enable) {
            ivAdd.setBackgroundResource(R.drawable.ic_vector_add);
            tvAdd.setTextColor(getResources().getColor(R.color.color_student_manage_add_valid_text));
        } else {
            ivAdd.setBackgroundResource(R.drawable.ic_vector_add_grey);
            tvAdd.setTextColor(getResources().getColor(R.color.color_student_manage_add_invalid_text));
        }
    }


    @Override
    public void onMainUserEditSuccess() {
        // Works on the adapter's own list. With main A and others [B, C], tapping C appends a copy
        // of A and removes C, giving [B, A], and C becomes the main student.
        List<ResponseUserInfoAndStudentList.StudentList> list = adapter.getData();
        //操作过程，交换位置
        list.add(mainStudent.clone());
        list.remove(clickStudent);
        mainStudent = clickStudent;
        // Stored so that screens reading the main user through StudentListCompareUtil, such as the
        // settings screen, get the new one.
        StudentListCompareUtil.putMainUser(mainStudent);
        fillUi(list);
        popUpdate();
        ConfigInformationUtils.sendInfo(this);
        ToastHelper.showShortToast("切换成功");
    }

    /**
     * ui修改之后，需要通知其他功能模块去刷新数据.
     */
    private void popUpdate() {
        // Posts a HomeAndStudyUpdateEvent on the default EventBus so its subscribers can reload
        // for the new main student.
        EventBus.getDefault().post(new HomeAndStudyUpdateEvent());
    }
}

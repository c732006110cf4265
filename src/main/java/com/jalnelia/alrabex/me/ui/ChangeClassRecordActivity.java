/*
 * Shows the class-change record list for an order: openAct passes a new order id and a turn-in
 * class sequence, and init sends them, together with the main student's id (or "" if there is
 * none), in a single view-model request. onRecordGetSuccess writes the record count and replaces
 * the list with the returned entries. There is no pull-to-refresh and no retry action.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.custom.bean.ResponseChangeClassRecordData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.adapter.ChangeClassRecordRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityChangeClassRecordBinding;
import com.jalnelia.alrabex.me.viewmodel.ChangeClassRecordViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

/**
 * 转班界面 - 转班记录
 */
public class ChangeClassRecordActivity extends ActivityBase<ActivityChangeClassRecordBinding, ChangeClassRecordViewModel> implements ChangeClassRecordViewModel.IChangeClassRecordView {

    /**
     * Extra keys written by openAct and read back in init.
     */
    public static final String EXTRA_TURN_IN_CLASS_SEQUENCE = "turnInClassSequence";
    public static final String EXTRA_NEW_ORDER_ID = "newOrderId";

    private RelativeLayout rl_back;
    private TextView tv_title;
    private ChangeClassRecordRvAdapter changeClassRecordRvAdapter;

    public static void openAct(Context context, String newOrderId, String turnInClassSequence) {
        Intent intent = new Intent(context, ChangeClassRecordActivity.class);
        intent.putExtra(EXTRA_NEW_ORDER_ID, newOrderId);
        intent.putExtra(EXTRA_TURN_IN_CLASS_SEQUENCE, turnInClassSequence);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_class_record;
    }

    @Override
    protected void init() {

        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("转班记录");
        // The back area just finishes the activity.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        changeClassRecordRvAdapter = new ChangeClassRecordRvAdapter(R.layout.item_change_class_record, null);
        viewDataBinding.rvRecord.setAdapter(changeClassRecordRvAdapter);

        // The student id falls back to "" when there is no main user, so the request is still
        // sent.
        ResponseUserInfoAndStudentList.StudentList mainUser = StudentListCompareUtil.getMainUser();
        viewModel.getAllReadyList(mainUser != null ? mainUser.getStudentId() : "", getIntent().getStringExtra(EXTRA_NEW_ORDER_ID), getIntent().getStringExtra(EXTRA_TURN_IN_CLASS_SEQUENCE));
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View view) {}

    @Override
    protected ChangeClassRecordViewModel getViewModel() {
        return new ChangeClassRecordViewModel();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onRecordGetSuccess(ResponseChangeClassRecordData data) {
        // With a non-empty count the formatted total is shown; otherwise the label is cleared
        // rather than keeping old text.
        if (!TextUtils.isEmpty(data.getShiftClassRecordNumber())) {
            viewDataBinding.tvItemCount.setText(String.format(getString(R.string.change_class_total), data.getShiftClassRecordNumber()));
        } else {
            viewDataBinding.tvItemCount.setText("");
        }
        // Replaces the whole list with this response's entries.
        changeClassRecordRvAdapter.setList(data.getShiftClassInfos());
    }
}

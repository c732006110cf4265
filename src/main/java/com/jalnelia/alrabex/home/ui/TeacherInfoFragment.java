/*
 * Shows the intro tab: it reads the teaching grade and introduction from its arguments and lists
 * them as two labelled rows. When hosted by TeacherInfoActivity, it watches the list's scroll
 * position. It reports leaving the top or settling back at it, and checks the activity's static
 * isTop so only state changes are reported.
 */
package com.jalnelia.alrabex.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.fragment.MvvmBaseFragment;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.TeacherInfoRvAdapter;
import com.jalnelia.alrabex.bean.TeacherInfoBean;
import com.jalnelia.alrabex.databinding.FragmentTeacherInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoFragment extends MvvmBaseFragment<FragmentTeacherInfoBinding, IMvvmBaseViewModel> {

    public static final String EXTRA_TEACH_GRADE = "teachGrade";
    public static final String EXTRA_TEACH_INFO = "teacherInfo";
    public static final String EXTRA_SCROLL_LISTENER = "scrollListener";

    private String teachGrade;
    private String teacherInfo;

    private OnInfoFragmentScrollListener scrollListener;

    /**
     * Without arguments both fields stay null and the rows are built with null values.
     */
    private void getBundleValue() {
        Bundle bundle = getArguments();
        if (bundle != null){
            teachGrade = bundle.getString(EXTRA_TEACH_GRADE);
            teacherInfo = bundle.getString(EXTRA_TEACH_INFO);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host is TeacherInfoActivity; under any other host no
        // scroll reports are made.
        if (context instanceof TeacherInfoActivity){
            scrollListener = (OnInfoFragmentScrollListener) context;
        }
    }

    @Override
    protected void init() {
        getBundleValue();
        TeacherInfoBean bean1 = new TeacherInfoBean("教授课程", teachGrade);
        TeacherInfoBean bean2 = new TeacherInfoBean("教师简介", teacherInfo);
        List<TeacherInfoBean> list = new ArrayList<>();
        list.add(bean1);
        list.add(bean2);
        TeacherInfoRvAdapter adapter = new TeacherInfoRvAdapter(list);
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvCourse.setAdapter(adapter);
        // The scroll listener is attached only if onAttach already found the host, since this
        // check runs once.
        if (scrollListener != null){
            viewDataBinding.rvCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Logger.e("newState:"+newState+"   canScroll:"+recyclerView.canScrollVertically(-1));
                    // Reports a return only after scrolling has fully stopped, with the list at
                    // its top and the panel raised.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1) && TeacherInfoActivity.isTop){
                        scrollListener.onScrollToStart();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Logger.e("canScroll:"+recyclerView.canScrollVertically(-1));
                    // Called on every scroll frame while the list is below its top. The isTop
                    // check stops repeats once scrollAnim has set the flag at the start of its
                    // animation.
                    if (recyclerView.canScrollVertically(-1) && !TeacherInfoActivity.isTop){
                        scrollListener.onScrollPassStart();
                    }
                }
            });
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_info;
    }

    @Override
    public IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    public interface OnInfoFragmentScrollListener{
        void onScrollToStart();
        void onScrollPassStart();
    }
}

/*
 * Shows a pull-to-refresh list of course states inside a fragment, tied to a MyCourseViewModel
 * through the IMyCourseView callbacks. init wires the refresh layout and the list adapter, then
 * hands the refresh layout to the load-state service. The view model's empty result reaches
 * showRefreshEmpty, which swaps in the course-empty page and stops the refresh animation.
 */
package com.jalnelia.alrabex.study.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnelia.base.fragment.MvvmBasePageFragment;
import com.jalnelia.custom.bean.ResponseAllCourse;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.MyCourseStateRvAdapter;
import com.jalnelia.alrabex.databinding.FragmentMyCourseBinding;
import com.jalnelia.alrabex.loadservice.MyCourseEmptyCallBack;
import com.jalnelia.alrabex.study.viewmodel.MyCourseViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FragmentMyCourse extends MvvmBasePageFragment<FragmentMyCourseBinding, MyCourseViewModel> implements MyCourseViewModel.IMyCourseView {
    private MyCourseStateRvAdapter courseStateRvAdapter;
    private String findFlag;
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    public void setFindFlag(String mFindFlag) {
        this.findFlag = mFindFlag;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            courseStateRvAdapter.getData().size();
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }
    };

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.slr;
    }

    /**
     * Besides building a new view model on each call, this also caches the main user from
     * StudentListCompareUtil into mainUser as a side effect.
     */
    @Override
    public MyCourseViewModel getViewModel() {
        mainUser = StudentListCompareUtil.getMainUser();
        return new MyCourseViewModel();
    }

    /**
     * Load-more is switched off, so only pull-to-refresh can fire. The adapter starts with null
     * data, meaning an empty list until data is set. setLoadSir runs last, after the list is fully
     * wired, so the refresh layout it wraps already holds the adapter and footer.
     */
    @Override
    protected void init() {
        viewDataBinding.slr.setOnLoadMoreListener(onLoadMoreListener);
        viewDataBinding.slr.setOnRefreshListener(onRefreshListener);
        viewDataBinding.slr.setEnableLoadMore(false);
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        courseStateRvAdapter = new MyCourseStateRvAdapter(R.layout.item_my_course, null);
        courseStateRvAdapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvCourse.setAdapter(courseStateRvAdapter);
        //添加扩展的item
        View view = new View(getContext());
        // Width -1 is MATCH_PARENT. The height converts 12dp to pixels for the current screen
        // density, which leaves blank space below the last item.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, AutoSizeUtils.dp2px(getContext(), 12)));
        courseStateRvAdapter.addFooterView(view);
        setLoadSir(viewDataBinding.slr);
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    public void onAllCourseGetSuccess(ResponseAllCourse list, boolean isFilter) {

    }

    @Override
    public void onStudentInfoGetSuccess(ArrayList<ResponseUserInfoAndStudentList.StudentList> mStudentList) {

    }

    /**
     * The null check covers the case where setLoadSir has not yet created mLoadService.
     * stopRefreshView(false) still ends any running refresh animation in that case.
     */
    @Override
    public void showRefreshEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(MyCourseEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

}

/*
 * Lists the main student's unfinished courses in a pull-to-refresh, load-more list and opens the
 * class-change flow for a tapped course. Refresh replaces the list and load more appends to it,
 * and both use the main user's student id, which falls back to "" when there is no main user.
 * refresh() from the Refresh interface only sets a flag, and the reload itself happens on the next
 * onResume.
 */
package com.jalnelia.alrabex.me.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnelia.base.fragment.MvvmBasePageFragment;
import com.jalnelia.custom.bean.ResponseIncompleteClassData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.ChangeClassIncompleteRvAdapter;
import com.jalnelia.alrabex.databinding.FragmentChangeClassBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.me.fragmentinterface.Refresh;
import com.jalnelia.alrabex.me.viewmodel.ChangeClassIncompleteViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 转班界面 - 未完成的课程
 */
public class ChangeClassIncompleteFragment extends MvvmBasePageFragment<FragmentChangeClassBinding, ChangeClassIncompleteViewModel> implements ChangeClassIncompleteViewModel.IChangeClassIncompleteView, Refresh {


    private ChangeClassIncompleteRvAdapter incompleteRvAdapter;
    /**
     * Set by refresh() and cleared by onRefresh, so one external request causes at most one
     * automatic reload on resume.
     */
    private boolean needRefresh = false;
    /**
     * Captured in init before the first getData, which reads it for every request.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_class;
    }

    @Override
    protected void init() {
        setLoadSir(viewDataBinding.srl);
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        incompleteRvAdapter = new ChangeClassIncompleteRvAdapter(R.layout.item_incomplete_course, null);
        incompleteRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        viewDataBinding.rvCourse.setAdapter(incompleteRvAdapter);

        // A plain 12dp spacer view used as the footer, giving space below the last course.
        View footer = new View(getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(-1, AutoSizeUtils.dp2px(getContext(), 12)));
        incompleteRvAdapter.addFooterView(footer);

        viewDataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        viewDataBinding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        mainUser = StudentListCompareUtil.getMainUser();
        getData(true);
    }

    @Override
    public void showRefreshEmpty() {
        // The custom text and image are stored before the empty callback is shown, so that
        // callback can display them.
        CallbackDataManager.INSTANCE.setCustomData("暂无数据～", R.mipmap.image_empty_default);
        // The null check covers the case where no load service has been set up.
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh goes through the OnRefreshListener set in init, so it ends in getData(true).
        if (needRefresh) {
            viewDataBinding.srl.autoRefresh();
        }
    }

    /**
     * true maps to refresh and false to loadMore, and both send the same student id.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            viewModel.refresh(mainUser != null ? mainUser.getStudentId() : "");
        } else {
            viewModel.loadMore(mainUser != null ? mainUser.getStudentId() : "");
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    @Override
    protected void onRetryBtnClick(View view) {
        getData(true);
    }

    @Override
    public ChangeClassIncompleteViewModel getViewModel() {
        return new ChangeClassIncompleteViewModel();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onRefresh(List<ResponseIncompleteClassData> incompleteClassData) {
        // Clearing the flag here means a completed refresh satisfies any pending request.
        needRefresh = false;
        incompleteRvAdapter.setList(incompleteClassData);
    }

    @Override
    public void onLoadMore(List<ResponseIncompleteClassData> incompleteClassData) {
        // Appends rather than replaces, so the page order follows the order of the loadMore calls.
        incompleteRvAdapter.addData(incompleteClassData);
    }

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Opens the target-class screen with the tapped row's class id and original order id;
            // position is the adapter's item index.
            ChangeToTargetClassActivity.openAct(getContext(), incompleteRvAdapter.getItem(position).getClassId(), incompleteRvAdapter.getItem(position).getOriginOrderId());
        }
    };

    @Override
    public void refresh() {
        // Only marks the list as stale; the reload is deferred to onResume.
        needRefresh = true;
    }
}

/*
 * Lists the main student's already-transferred class orders, with pull-to-refresh and load-more,
 * as the second tab of ChangeClassActivity. The initial load and both gestures go through getData,
 * which asks the view model to refresh or load more for the main user's student id, or for an
 * empty id when there is none. Results come back through onRefresh, which replaces the adapter's
 * list, and onLoadMore, which appends to it. The Refresh interface lets the host activity set
 * needRefresh; onResume turns that flag into an automatic pull-to-refresh, and the next onRefresh
 * result clears it.
 */
package com.jalnelia.alrabex.me.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnelia.base.fragment.MvvmBasePageFragment;
import com.jalnelia.custom.bean.ResponseAllReadyData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.ChangeClassAllReadyRvAdapter;
import com.jalnelia.alrabex.databinding.FragmentChangeClassBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.me.fragmentinterface.Refresh;
import com.jalnelia.alrabex.me.viewmodel.ChangeClassAllReadyViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChangeClassAllReadyFragment extends MvvmBasePageFragment<FragmentChangeClassBinding, ChangeClassAllReadyViewModel> implements ChangeClassAllReadyViewModel.IChangeClassAllReadyView, Refresh{

    /**
     * 其他数据
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;
    private ChangeClassAllReadyRvAdapter allReadyRvAdapter;
    //需要刷新
    private boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_class;
    }

    @Override
    protected void init() {
        // Called first so that the base class's load-state handling wraps the refresh layout
        // before any data request can report an empty or error state.
        setLoadSir(viewDataBinding.srl);

        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the first onRefresh result fills it.
        allReadyRvAdapter = new ChangeClassAllReadyRvAdapter(R.layout.item_allready_turn_to, null);
        allReadyRvAdapter.setOnItemChildClickListener(itemChildClickListener);
        viewDataBinding.rvCourse.setAdapter(allReadyRvAdapter);

        // A blank footer 12dp high, converted to pixels by AutoSizeUtils, leaves space after the
        // last card.
        View footerView = new View(getContext());
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(getContext(), 12)));
        allReadyRvAdapter.addFooterView(footerView);

        viewDataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        viewDataBinding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        // Read only once, before the first getData, so every later refresh or load-more reuses
        // this value.
        mainUser = StudentListCompareUtil.getMainUser();
        //初始化进来刷新一次
        getData(true);
    }

    //重写刷新无数据
    @Override
    public void showRefreshEmpty() {
        // Stores the message and image on the shared INSTANCE before the empty view is shown, so
        // they apply to the empty callback displayed next.
        CallbackDataManager.INSTANCE.setCustomData("暂无数据～", R.mipmap.image_empty_default);
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        // Stops the refresh indicator even when mLoadService is absent and no empty view could be
        // shown.
        stopRefreshView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by refresh() from the host activity. autoRefresh fires the refresh
        // listener, which calls getData(true), and only onRefresh clears the flag.
        if (needRefresh) {
            viewDataBinding.srl.autoRefresh();
        }
    }

    /**
     * The parameter shadows the needRefresh field: true asks the view model to refresh, false to
     * load more. A missing main user sends an empty student id.
     */
    public void getData(boolean needRefresh) {
        if (needRefresh) {
            //当前为刷新的情况
            viewModel.refresh(mainUser != null ? mainUser.getStudentId() : "");
        } else {
            //当前为加载的情况
            viewModel.loadMore(mainUser != null ? mainUser.getStudentId() : "");
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    @Override
    protected void onRetryBtnClick(View v) {
        // Retry always starts again with a full refresh rather than repeating a load-more.
        getData(true);
    }

    @Override
    public void onRefresh(List<ResponseAllReadyData> allReadyDataList) {
        // Clearing the flag only when data arrives means a refresh asked for by the host counts as
        // done only after a result is delivered.
        needRefresh = false;
        // setList replaces every row, so rows from before the refresh are dropped.
        allReadyRvAdapter.setList(allReadyDataList);
    }

    @Override
    public void onLoadMore(List<ResponseAllReadyData> allReadyDataListList) {
        allReadyRvAdapter.addData(allReadyDataListList);
    }

    @Override
    public void refresh() {
        // Only sets the flag; the reload waits until this page's next onResume.
        this.needRefresh = true;
    }

    @Override
    public ChangeClassAllReadyViewModel getViewModel() {
        return new ChangeClassAllReadyViewModel();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only clicks on the record view are handled; clicks on any other child view fall
            // through the switch.
            switch (view.getId()) {
                case R.id.tv_record:
                    // Both the new order id and the turn-in class sequence are read from the item
                    // at the position the adapter reports.
                    ChangeClassRecordActivity.openAct(getActivity(), allReadyRvAdapter.getItem(position).getNewOrderId(), allReadyRvAdapter.getItem(position).getTurnInClassSequence());
                    break;
            }
        }
    };
}

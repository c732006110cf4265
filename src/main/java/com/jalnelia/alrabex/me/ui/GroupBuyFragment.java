/*
 * Lists group-buy offers for the main student in a paged RecyclerView. init sets up the adapter
 * with row and child click listeners, captures the main user, and then getData asks
 * GroupBuyViewModel to refresh with parentId and studentId. Results arrive through GroupBuyView:
 * onRefresh replaces the list and onLoadMore appends to it. A row tap opens the offer's activity
 * URL. A child-view tap first compares the offer's group count with its group number; equal values
 * open ShopCartActivity, otherwise it acts like a row tap.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.fragment.MvvmBasePageFragment;
import com.jalnelia.custom.bean.ResponseGroupBuyData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.GroupBuyRvAdapter;
import com.jalnelia.alrabex.adapter.SpaceItemBottomDecoration;
import com.jalnelia.alrabex.databinding.FragmentActionBinding;
import com.jalnelia.alrabex.home.ui.ShopCartActivity;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.me.viewmodel.GroupBuyViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;
import com.jalnelia.webview.ui.WebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GroupBuyFragment extends MvvmBasePageFragment<FragmentActionBinding, GroupBuyViewModel>
        implements GroupBuyViewModel.GroupBuyView {

    /**
     * Created empty in init; it is filled only by onRefresh and onLoadMore.
     */
    private GroupBuyRvAdapter groupBuyRvAdapter;
    /**
     * Captured once in init; getData and every retry reuse it.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {
        getData();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_action;
    }

    @Override
    protected void init() {
        setLoadSir(viewDataBinding.rvAction);
        viewDataBinding.rvAction.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration adds a 20 dp gap below each item, and the header view below adds 5 dp of
        // top spacing.
        viewDataBinding.rvAction.addItemDecoration(new SpaceItemBottomDecoration(AutoSizeUtils.dp2px(getContext(), 20)));
        groupBuyRvAdapter = new GroupBuyRvAdapter(R.layout.item_group_buy, null);
        View headView = new View(getContext());
        headView.setLayoutParams(new RecyclerView.LayoutParams(-2, AutoSizeUtils.dp2px(getContext(), 5)));
        groupBuyRvAdapter.addHeaderView(headView);
        viewDataBinding.rvAction.setAdapter(groupBuyRvAdapter);
        // Both listeners are fields set when the fragment is constructed, so they already exist
        // when registered here.
        groupBuyRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        groupBuyRvAdapter.setOnItemClickListener(onItemClickListener);

        // Read before getData, which builds its parameters from this user.
        mainUser = StudentListCompareUtil.getMainUser();

        getData();
    }

    /**
     * A tap anywhere on a row goes straight to itemClick.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            itemClick(position);
        }
    };

    /**
     * The view id is not checked, so any clickable child view follows this path. For example,
     * groupCount 5 with groupNum 5 opens the cart, while 3 with 5 falls through to itemClick.
     */
    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            //先判断数量限制
            ResponseGroupBuyData responseGroupBuyData = groupBuyRvAdapter.getItem(position);
            if (responseGroupBuyData.getGroupCount() == responseGroupBuyData.getGroupNum()) {
                //去购物车
                startActivity(new Intent(getContext(), ShopCartActivity.class));
            } else {
                itemClick(position);
            }
        }
    };

    /**
     * Shared by both listeners; an offer with a null or empty activity URL does nothing, and
     * others open in WebActivity with an empty title.
     */
    private void itemClick(int position) {
        ResponseGroupBuyData responseGroupBuyData = groupBuyRvAdapter.getItem(position);
        if (!TextUtils.isEmpty(responseGroupBuyData.getActivityUrl())) {
            WebActivity.openAct(getContext(), responseGroupBuyData.getActivityUrl(), "", false, null);
        }
    }

    private void getData() {
        // Shows the loading state, then sends both ids; a null main user sends two empty strings
        // under the same keys.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("parentId", mainUser == null ? "" : mainUser.getParentId());
        params.put("studentId", mainUser == null ? "" : mainUser.getStudentId());
        viewModel.refresh(params);
    }

    @Override
    public void showRefreshEmpty() {
        String emptyText = "暂无团购～";
        CallbackDataManager.INSTANCE.setCustomData(emptyText, R.mipmap.image_empty_default);
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    @Override
    public GroupBuyViewModel getViewModel() {
        return new GroupBuyViewModel();
    }

    @Override
    public void onRefresh(List<ResponseGroupBuyData> data) {
        // Replaces the whole list with the first page.
        groupBuyRvAdapter.setList(data);
    }

    @Override
    public void onLoadMore(List<ResponseGroupBuyData> data) {
        // Appends the next page after the rows already shown.
        groupBuyRvAdapter.addData(data);
    }
}

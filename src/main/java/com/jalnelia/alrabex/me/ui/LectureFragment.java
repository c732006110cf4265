/*
 * Shows the main user's lectures as a vertical list loaded through LectureViewModel, and opens an
 * item's activity URL in WebActivity when it is tapped. init sets up the load-state service on the
 * RecyclerView, builds the adapter with a spacer header, reads the main user once and then
 * requests data. The view model answers through the LectureView callbacks: onRefresh replaces the
 * list, onLoadMore appends to it, and showRefreshEmpty switches to the empty-state screen. Retry
 * sends the same request again with the stored user ids.
 */
package com.jalnelia.alrabex.me.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.fragment.MvvmBasePageFragment;
import com.jalnelia.custom.bean.ResponseLectureData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.LectureRvAdapter;
import com.jalnelia.alrabex.adapter.SpaceItemBottomDecoration;
import com.jalnelia.alrabex.databinding.FragmentActionBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.me.viewmodel.LectureViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;
import com.jalnelia.webview.ui.WebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LectureFragment extends MvvmBasePageFragment<FragmentActionBinding, LectureViewModel> implements LectureViewModel.LectureView {

    private LectureRvAdapter actionRvAdapter;
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_action;
    }

    @Override
    public LectureViewModel getViewModel() {
        return new LectureViewModel();
    }

    @Override
    protected void init() {
        // Loading, error and empty states are drawn over the RecyclerView through mLoadService,
        // which showRefreshEmpty and the retry button rely on.
        setLoadSir(viewDataBinding.rvAction);

        viewDataBinding.rvAction.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a 20 dp gap below each item, converted to pixels for the current screen.
        viewDataBinding.rvAction.addItemDecoration(new SpaceItemBottomDecoration(AutoSizeUtils.dp2px(getContext(), 20)));
        // The adapter starts with no data; onRefresh fills it once the view model responds.
        actionRvAdapter = new LectureRvAdapter(R.layout.item_lecture, null);

        // A blank header 5 dp tall adds space above the first list item.
        View view = new View(getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, AutoSizeUtils.dp2px(getContext(), 5));
        view.setLayoutParams(layoutParams);
        actionRvAdapter.addHeaderView(view);

        viewDataBinding.rvAction.setAdapter(actionRvAdapter);
        actionRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ResponseLectureData item = actionRvAdapter.getItem(position);
                // Items with an empty URL ignore the tap.
                if (!TextUtils.isEmpty(item.getActivityUrl()))
                    WebActivity.openAct(getContext(), item.getActivityUrl(), "", false, null);
            }
        });

        // Read once here, so later retries reuse this user rather than looking it up again.
        mainUser = StudentListCompareUtil.getMainUser();

        getData();
    }

    @Override
    protected void onRetryBtnClick(View view) {
        getData();
    }

    @Override
    public void showRefreshEmpty(){
        // The text and image are stored in the shared CallbackDataManager before the empty
        // callback is shown, so the callback displays them.
        CallbackDataManager.INSTANCE.setCustomData("暂无活动～", R.mipmap.image_empty_default);
        if (mLoadService != null)
            mLoadService.showCallback(DefaultEmptyCallBack.class);

        stopRefreshView(false);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    private void getData() {
        showLoading();

        Map<String, String> map = new HashMap<>();
        // With no main user, both ids are sent as empty strings rather than null.
        map.put("parentId", mainUser == null ? "" : mainUser.getParentId());
        map.put("studentId", mainUser == null ? "" : mainUser.getStudentId());
        viewModel.refresh(map);
    }

    @Override
    public void onRefresh(List<ResponseLectureData> list) {
        // Replaces the whole list, whereas onLoadMore appends the next page to what is already
        // shown.
        actionRvAdapter.setList(list);
    }

    @Override
    public void onLoadMore(List<ResponseLectureData> list) {
        actionRvAdapter.addData(list);
    }

}

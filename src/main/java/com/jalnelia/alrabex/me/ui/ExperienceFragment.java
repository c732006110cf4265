/*
 * Lists lecture entries (ResponseLectureData) for the main student in a paged RecyclerView and
 * opens an entry's activity URL when it is tapped. init builds the list and adapter and captures
 * the main user. getData then asks ExperienceViewModel to refresh, passing parentId and studentId.
 * Results come back through the ExperienceView callbacks: onRefresh replaces the whole list and
 * onLoadMore appends a page. Retry reruns the same request.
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
import com.jalnelia.alrabex.adapter.ExperienceRvAdapter;
import com.jalnelia.alrabex.adapter.SpaceItemBottomDecoration;
import com.jalnelia.alrabex.databinding.FragmentActionBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.me.viewmodel.ExperienceViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;
import com.jalnelia.webview.ui.WebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ExperienceFragment extends MvvmBasePageFragment<FragmentActionBinding, ExperienceViewModel>
        implements ExperienceViewModel.ExperienceView {
    /**
     * Created with no data; filled only through onRefresh and onLoadMore.
     */
    private ExperienceRvAdapter actionRvAdapter;
    /**
     * Captured once in init and reused by every getData call, including retries.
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
        actionRvAdapter = new ExperienceRvAdapter(R.layout.item_experience, null);
        View headView = new View(getContext());
        // The width of -2 is WRAP_CONTENT; the height is 5 dp converted to pixels.
        headView.setLayoutParams(new RecyclerView.LayoutParams(-2, AutoSizeUtils.dp2px(getContext(), 5)));
        actionRvAdapter.addHeaderView(headView);
        viewDataBinding.rvAction.setAdapter(actionRvAdapter);
        actionRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ResponseLectureData responseLectureData = actionRvAdapter.getItem(position);
                // Entries with a null or empty activity URL do nothing; others open in WebActivity
                // with an empty title.
                if (!TextUtils.isEmpty(responseLectureData.getActivityUrl())) {
                    WebActivity.openAct(getContext(), responseLectureData.getActivityUrl(), "", false, null);
                }
            }
        });

        // Must be read before getData, which builds its parameters from this user.
        mainUser = StudentListCompareUtil.getMainUser();

        getData();
    }

    @Override
    public void showRefreshEmpty() {
        String emptyText = "暂无体验课～";
        CallbackDataManager.INSTANCE.setCustomData(emptyText, R.mipmap.image_empty_default);
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    /**
     * 获取体验课数据
     */
    private void getData() {
        // Shows the loading state first, then sends both ids. A null main user sends parentId=""
        // and studentId="" rather than leaving out the keys.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("parentId", mainUser == null ? "" : mainUser.getParentId());
        params.put("studentId", mainUser == null ? "" : mainUser.getStudentId());
        viewModel.refresh(params);
    }

    @Override
    public ExperienceViewModel getViewModel() {
        return new ExperienceViewModel();
    }

    @Override
    public void onRefresh(List<ResponseLectureData> data) {
        // Replaces the adapter's list, dropping any pages loaded earlier.
        actionRvAdapter.setList(data);
    }

    @Override
    public void onLoadMore(List<ResponseLectureData> data) {
        // Appends the next page to the end of the current list.
        actionRvAdapter.addData(data);
    }
}

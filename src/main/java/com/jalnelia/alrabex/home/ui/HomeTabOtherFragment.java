/*
 * Shows one tab of the home page's recommended course list in a pull-to-refresh RecyclerView and
 * drives its paging. init reads the tab's filters, sets up the list and listeners, then triggers
 * the first refresh; pull-down and load-more go through getData, which builds the request map for
 * the view-model, and the onRefresh and onLoadMore callbacks replace or append the adapter's data.
 * Scrolling posts HomeFloatBtnEvent to hide or show a floating button, and CourseFullEvent removes
 * a full course from the list. The EventBus registration made in init is released in onDestroy,
 * along with pending handler callbacks.
 */
package com.jalnelia.alrabex.home.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnelia.base.fragment.MvvmBasePageFragment;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.CourseRvAdapter;
import com.jalnelia.alrabex.databinding.FragmentHomeTabBinding;
import com.jalnelia.alrabex.event.CourseFullEvent;
import com.jalnelia.alrabex.event.HomeFloatBtnEvent;
import com.jalnelia.alrabex.home.viewmodel.HomeTabOtherViewModel;
import com.jalnelia.alrabex.listener.AbsOnMultiPurposeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 首页的课程推荐列表
 */
public class HomeTabOtherFragment extends MvvmBasePageFragment<FragmentHomeTabBinding, HomeTabOtherViewModel> implements HomeTabOtherViewModel.IHomeTabOtherView {

    private CourseRvAdapter adapter;
    /**
     * Request filters. value is sent as the "subject" parameter, and gradeName is stored but never
     * sent.
     */
    private String value, cityId, grade, gradeName, studentId;
    private AMapLocationClient mLocationClient = null;

    /**
     * Sent as the longitude and latitude parameters, so requests carry empty strings unless these
     * fields are assigned.
     */
    private String latitude = "", longitude = "";
    /**
     * True while the refresh header is pulled more than 1px into view; the drag handler reads it
     * so a pull-to-refresh does not hide the floating button.
     */
    private boolean isShowRefreshHead = false;


    /**
     * Bound to the main looper so the delayed float-button check runs on the UI thread; onDestroy
     * clears it so no check runs after the fragment is gone.
     */
    private Handler mHander = new Handler(Looper.getMainLooper());


    /**
     * Sets the filters directly, but init calls getBundleValue afterwards, which overwrites all
     * five fields whenever an arguments Bundle exists, with null for any missing key.
     */
    public void setTabValue(String value, String cityId, String grade, String gradeName, String studentId) {
        this.value = value;
        this.cityId = cityId;
        this.grade = grade;
        this.gradeName = gradeName;
        this.studentId = studentId;
    }

    private void getBundleValue() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            value = bundle.getString("value");
            cityId = bundle.getString("cityId");
            grade = bundle.getString("grade");
            gradeName = bundle.getString("gradeName");
            studentId = bundle.getString("studentId");
        }
    }


    /**
     * Opens course detail with the tapped card's product id; the fragment's adapter is named
     * through HomeTabOtherFragment.this because the parameter shadows the field, and its items are
     * cast to CourseCardData.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            CourseDetailActivity.Companion.openAct(getContext(), ((CourseCardData) HomeTabOtherFragment.this.adapter.getData().get(position)).getProductId());
        }
    };



    @Override
    protected void init() {
        // Registered before the adapter is created, which is why onEventCourseFull checks adapter
        // for null.
        EventBus.getDefault().register(this);
        getBundleValue();
        viewDataBinding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseRvAdapter(null);
        adapter.setOnItemClickListener(onItemClickListener);
        //底部补足12dp的高度
        View view = new View(getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(getContext(), 12)));
        adapter.addFooterView(view);
        viewDataBinding.rvHome.setAdapter(adapter);
        viewDataBinding.srl.setOnRefreshListener(onRefreshListener);
        viewDataBinding.srl.setOnLoadMoreListener(loadMoreListener);
        // true selects refresh, so the first page replaces any existing list.
        judgeHowToGetData(true);
        setFloatBtn();
    }

    private void setFloatBtn() {
        viewDataBinding.srl.setOnMultiPurposeListener(new AbsOnMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                isShowRefreshHead = true;
                if (offset <= 1) isShowRefreshHead = false;
            }
        });
        viewDataBinding.rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //用户正在拖动，刷新头未显示时隐藏悬浮按钮
                        mHander.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isShowRefreshHead) {
                                    EventBus.getDefault().post(new HomeFloatBtnEvent(false));
                                }
                            }
                        }, 50);
                        break;
                    // Showing on every idle state brings the button back after both drags and
                    // flings.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        EventBus.getDefault().post(new HomeFloatBtnEvent(true));
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            judgeHowToGetData(true);
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            judgeHowToGetData(false);
        }
    };


    private void judgeHowToGetData(boolean isRefresh) {
        getData(isRefresh);
    }

    /**
     * HashMap accepts null values, so filters that were never set are passed to the view-model as
     * null entries rather than being left out.
     */
    private void getData(boolean isRefresh) {
        Map<String, String> options = new HashMap<>();
        options.put("cityId", cityId);
        options.put("grade", grade);
        options.put("studentId", studentId);
        options.put("longitude", longitude);
        options.put("latitude", latitude);
        options.put("subject", value);
        if (isRefresh) {
            viewModel.refresh(options);
        } else {
            viewModel.loadMore(options);
        }
    }


    @Override
    public HomeTabOtherViewModel getViewModel() {
        return new HomeTabOtherViewModel();
    }

    @Override
    protected void onRetryBtnClick(View view) {
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        mHander.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(List<CourseCardData> list) {
        adapter.setList(list);
    }

    @Override
    public void onLoadMore(List<CourseCardData> list) {
        adapter.addData(list);
    }

    /**
     * Runs on the main thread because it changes adapter data; deleteItem is given the product id
     * from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseFull(CourseFullEvent event) {
        if (adapter != null) {
            adapter.deleteItem(event.getProductId());
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

}

/*
 * Builds one subject tab of the home screen. init reads the tab's arguments, gives the list a
 * banner-and-campus header and a 12dp footer, wires clicks and scrolling, then asks
 * HomeTabViewModel for data. The answer arrives in onHomeTabDataGetSuccess, which fills the header
 * and flattens the course sections into title and card rows for NewHomeCourseRvAdapter. Click
 * handlers read those rows back: a card opens course detail, and a section's more button opens
 * class choosing with its condition. The fragment is registered on EventBus from init to
 * onDestroy, so course-full events can remove cards while it lives.
 */
package com.jalnelia.alrabex.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.fragment.MvvmBaseFragment;
import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.custom.PageRouter;
import com.jalnelia.custom.bean.HomeCourseCardData;
import com.jalnelia.custom.bean.ResponseHomeTabData;
import com.jalnelia.custom.bean.ResponseNearlySchoolData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.NewHomeCourseRvAdapter;
import com.jalnelia.alrabex.bean.TitleAndNormalEntity;
import com.jalnelia.alrabex.databinding.FragmentHomeTabBinding;
import com.jalnelia.alrabex.event.CourseFullEvent;
import com.jalnelia.alrabex.event.HomeFloatBtnEvent;
import com.jalnelia.alrabex.event.HomeTabFirstRefreshEvent;
import com.jalnelia.alrabex.home.viewmodel.HomeTabViewModel;
import com.jalnelia.alrabex.listener.AbsOnMultiPurposeListener;
import com.jalnelia.webview.ui.WebActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页第一个科目的tab：轮播图、附近校区卡片和分类课程。
 * Pulling to refresh posts HomeTabFirstRefreshEvent, so HomeFragment reloads the home data (and with
 * it these tabs); dragging the list hides the invite button through HomeFloatBtnEvent.
 */
public class HomeTabFirstFragment extends MvvmBaseFragment<FragmentHomeTabBinding, HomeTabViewModel> implements HomeTabViewModel.IHomeTabView {

    /**
     * Created in init; until then it is null, which is why onEventCourseFull checks it.
     */
    private NewHomeCourseRvAdapter adapter;
    /**
     * Filled from the arguments; without a bundle they stay null and go into the request map as
     * null values.
     */
    private String value, cityId, grade, gradeName, studentId;
    private Banner banner;
    private View llCampus;
    /**
     * The campus last shown in the header, read by the ll_campus click; it is null while the
     * campus row is hidden.
     */
    private ResponseNearlySchoolData campusInfo;
    /**
     * Written by the refresh header callback and read 50 ms after a drag starts.
     */
    private boolean isShowRefreshHead = false;
    /**
     * Bound to the main looper so delayed posts run on the UI thread; onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void init() {
        // Registered first so course-full events are received for the whole life of the view;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            value = bundle.getString(HomeFragment.EXTRA_VALUE);
            cityId = bundle.getString(HomeFragment.EXTRA_CITY_ID);
            grade = bundle.getString(HomeFragment.EXTRA_GRADE);
            gradeName = bundle.getString(HomeFragment.EXTRA_GRADE_NAME);
            studentId = bundle.getString(HomeFragment.EXTRA_STUDENT_ID);
        }
        // Inflated without a parent; the adapter shows it as a header row, so it scrolls with the
        // courses.
        View header = View.inflate(getContext(), R.layout.header_home_tab_first, null);
        banner = header.findViewById(R.id.banner);
        llCampus = header.findViewById(R.id.ll_campus);
        llCampus.setOnClickListener(onClickListener);
        header.findViewById(R.id.tv_more_campus).setOnClickListener(onClickListener);

        viewDataBinding.rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows come from onHomeTabDataGetSuccess.
        adapter = new NewHomeCourseRvAdapter(null);
        adapter.addHeaderView(header);
        //底部补足12dp的高度
        View footer = new View(getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(getContext(), 12)));
        adapter.addFooterView(footer);
        adapter.setOnItemClickListener(onItemClickListener);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        viewDataBinding.rvHome.setAdapter(adapter);
        viewDataBinding.srl.setOnRefreshListener(refreshLayout -> EventBus.getDefault().post(new HomeTabFirstRefreshEvent()));
        setFloatBtn();
        // The scroll listeners are in place before the first request goes out.
        getData();
    }

    /**
     * Location is read from BaseApplication at call time, so a retry sends the current coordinates
     * with the same tab arguments.
     */
    private void getData() {
        Map<String, String> options = new HashMap<>();
        options.put("cityId", cityId);
        options.put("grade", grade);
        options.put("studentId", studentId);
        options.put("subject", value);
        options.put("longitude", BaseApplication.sLongitude);
        options.put("latitude", BaseApplication.sLatitude);
        viewModel.refresh(options);
    }

    /**
     * Same as the other subject tabs: a drag (while no refresh header shows) hides the invite
     * button, the list coming to rest shows it again.
     */
    private void setFloatBtn() {
        viewDataBinding.srl.setOnMultiPurposeListener(new AbsOnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The header counts as shown once it has moved more than 1 pixel.
                isShowRefreshHead = offset > 1;
            }
        });
        viewDataBinding.rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The 50 ms wait gives onHeaderMoving time to report a pull, so a drag that
                    // opens the refresh header does not hide the button.
                    mHandler.postDelayed(() -> {
                        if (!isShowRefreshHead) {
                            EventBus.getDefault().post(new HomeFloatBtnEvent(false));
                        }
                    }, 50);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Coming to rest always posts show, even if no hide was sent.
                    EventBus.getDefault().post(new HomeFloatBtnEvent(true));
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onHomeTabDataGetSuccess(ResponseHomeTabData data) {
        // Content is shown before the null check, so the loading state ends even when no data
        // comes back.
        showContent(false);
        if (data == null) {
            return;
        }
        setBanner(data.getBannerList());
        setCampus(data.getCampusInfo());
        // Each section is its title row followed by its course cards; sections without courses are left out.
        List<TitleAndNormalEntity> list = new ArrayList<>();
        // With null classItems the list stays empty, and setList then clears the earlier rows.
        if (data.getClassItems() != null) {
            for (ResponseHomeTabData.ClassItemBean item : data.getClassItems()) {
                if (item.getClassInfoList() == null || item.getClassInfoList().isEmpty()) continue;
                // Example: section A with 2 cards, section B with none and section C with 1 give 5
                // rows: A title, 2 A cards, C title, C card.
                list.add(new TitleAndNormalEntity(true, item));
                for (HomeCourseCardData card : item.getClassInfoList()) {
                    list.add(new TitleAndNormalEntity(false, card));
                }
            }
        }
        // Replaces the data rows only; the header and footer views stay.
        adapter.setList(list);
    }

    private void setBanner(List<ResponseHomeTabData.BannerListBean> bannerList) {
        // A null or empty list hides the banner instead of showing an empty carousel.
        if (bannerList == null || bannerList.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(new BannerImageAdapter<ResponseHomeTabData.BannerListBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, ResponseHomeTabData.BannerListBean data, int position, int size) {
                // A missing inner image sends a null URL, with icon_banner_default passed for both
                // fallback images.
                ImageLoaderManager.load(holder.itemView.getContext(), data.getInnerImage() == null ? null : data.getInnerImage().getImageUrl(),
                        holder.imageView, R.mipmap.icon_banner_default, R.mipmap.icon_banner_default);
            }
        });
        // The adapter was built from bannerList, so data is the BannerListBean of the tapped page.
        banner.setOnBannerListener((data, position) -> openBannerTarget((ResponseHomeTabData.BannerListBean) data));
    }

    /**
     * A target naming a native page opens it with the target's parameters; otherwise the banner's
     * link opens in the web page.
     */
    private void openBannerTarget(ResponseHomeTabData.BannerListBean bean) {
        ResponseHomeTabData.BannerListBean.InnerImageBean image = bean.getInnerImage();
        if (image == null) return;
        ResponseHomeTabData.BannerListBean.InnerImageBean.TargetBean target = image.getTarget();
        // A native page needs a non-null target whose name is in PageRouter.nativePageName;
        // otherwise a non-empty jumpUrl opens in WebActivity, and if neither holds the tap does
        // nothing.
        if (target != null && target.getTargetName() != null && PageRouter.nativePageName.containsKey(target.getTargetName())) {
            PageRouter.openPageByUrl(getContext(), target.getTargetName(), target.getTargetParams());
        } else if (!TextUtils.isEmpty(image.getJumpUrl())) {
            // The web page opens with an empty title.
            WebActivity.openAct(getContext(), image.getJumpUrl(), "", false, null);
        }
    }

    private void setCampus(ResponseNearlySchoolData campus) {
        // Stored before the null check so that a hidden campus row also leaves campusInfo null for
        // the click handler.
        campusInfo = campus;
        if (campus == null) {
            llCampus.setVisibility(View.GONE);
            return;
        }
        // Each of the three text views is looked up again on every update.
        llCampus.setVisibility(View.VISIBLE);
        ((TextView) llCampus.findViewById(R.id.tv_campus_name)).setText(campus.getCampusName());
        ((TextView) llCampus.findViewById(R.id.tv_campus_address)).setText(campus.getAddress());
        ((TextView) llCampus.findViewById(R.id.tv_campus_distance)).setText(TextUtils.isEmpty(campus.getDistance()) ? ""
                : getString(R.string.home_nearly_dis, campus.getDistance()));
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A single listener serves both header views and is told apart by view id.
            if (v.getId() == R.id.tv_more_campus) {
                //附近校区
                startActivity(new Intent(getContext(), NearlySchoolActivity.class));
            } else if (v.getId() == R.id.ll_campus && campusInfo != null) {
                //校区详情
                SchoolDetailActivity.openAct(getContext(), campusInfo.getCampusId(), grade);
            }
        }
    };

    private final OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
            TitleAndNormalEntity item = adapter.getItem(position);
            // Title rows ignore taps; card rows hold HomeCourseCardData, as built in
            // onHomeTabDataGetSuccess.
            if (!item.isHeader()) {
                CourseDetailActivity.Companion.openAct(getContext(), ((HomeCourseCardData) item.getData()).getProductId());
            }
        }
    };

    /**
     * "More" on a section title opens course choosing with the section's conditions.
     */
    private final OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter a, @NonNull View view, int position) {
            TitleAndNormalEntity item = adapter.getItem(position);
            if (view.getId() == R.id.ll_more && item.isHeader()) {
                // Header rows are built from ClassItemBean, so the cast matches them.
                ResponseHomeTabData.ClassItemBean bean = (ResponseHomeTabData.ClassItemBean) item.getData();
                ClassChooseActivity.openAct(getContext(), grade, gradeName, bean.getClassItemCondition());
            }
        }
    };

    /**
     * MAIN thread mode keeps the adapter change on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseFull(CourseFullEvent event) {
        if (adapter != null) {
            // Asks the adapter to drop the card with that product id.
            adapter.deleteItem(event.getProductId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending hide post so it cannot fire after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public HomeTabViewModel getViewModel() {
        // Returns a new instance on every call.
        return new HomeTabViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    @Override
    protected void onRetryBtnClick(View view) {
        // Retry repeats the same request with the current arguments.
        getData();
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

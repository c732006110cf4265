/*
 * Shows one campus: a list header with its name, phone and address, followed by a paged list of
 * courses. The view model is built from the campus id and grade in the intent. It reports back
 * through onRefresh, which fills the header and replaces the list, and through onLoadMore, which
 * appends the page that the load-more listener asked for. Scrolling fades the title bar out and
 * then back in with a different style. The navigation and share buttons use the last detail data,
 * and a course-full event posted on the EventBus removes that course from the list.
 */
package com.jalnelia.alrabex.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseSchoolDetailData;
import com.jalnelia.custom.view.PhoneCallTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityPageBase;
import com.jalnelia.alrabex.adapter.CourseRvAdapter;
import com.jalnelia.alrabex.databinding.ActivitySchoolDetailBinding;
import com.jalnelia.alrabex.event.CourseFullEvent;
import com.jalnelia.alrabex.home.viewmodel.SchoolDetailViewModel;
import com.jalnelia.alrabex.utils.AppletsManager;
import com.jalnelia.alrabex.utils.TouristManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolDetailActivity extends ActivityPageBase<ActivitySchoolDetailBinding, SchoolDetailViewModel> implements SchoolDetailViewModel.ISchoolDetailView {

    /**
     * Intent keys written by openAct and read back in getViewModel.
     */
    public static final String EXTRA_CAMPUS_ID = "campusId";
    public static final String EXTRA_GRADE = "grade";


    private String campusId;
    private String grade;


    private CourseRvAdapter adapter;

    private PhoneCallTextView tv_call;
    private LinearLayout ll_navigation;
    private TextView tv_distance;
    private TextView tv_nearly_school_title;

    private View header;

    /**
     * Last data from onRefresh; it is null until then, which is why share returns early.
     */
    private ResponseSchoolDetailData detailData;


    // 标题的坐标位置XY
    private int[] titleXY;
    // 附近校区标题的坐标位置XY
    private int[] schoolTitleXY;
    // 共滑动的高度
    private int scrollY = 0;

    public static void openAct(Context context, String campusId, String grade) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra(EXTRA_CAMPUS_ID, campusId);
        intent.putExtra(EXTRA_GRADE, grade);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so course-full events reach the list only
        // while the screen exists.
        EventBus.getDefault().register(this);

        // Pull-to-refresh is off; the layout is used only for loading further pages.
        viewDataBinding.srl.setEnableRefresh(false);
        viewDataBinding.srl.setOnLoadMoreListener(loadMoreListener);

        // The header is inflated once without a parent, and onRefresh attaches it to the adapter
        // when the first data comes in.
        header = View.inflate(this, R.layout.header_school_detail, null);
        tv_nearly_school_title = header.findViewById(R.id.tv_nearly_school_title);
        tv_call = header.findViewById(R.id.tv_call);
        tv_distance = header.findViewById(R.id.tv_distance);
        ll_navigation = header.findViewById(R.id.ll_navigation);
        viewDataBinding.tvTitle.setText("校区详情");

        viewDataBinding.rvSchool.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data; onRefresh fills it.
        adapter = new CourseRvAdapter(null);
        adapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvSchool.setAdapter(adapter);

        ll_navigation.setOnClickListener(onClickListener);
        viewDataBinding.rlBack.setOnClickListener(onClickListener);
        viewDataBinding.rlShare.setOnClickListener(onClickListener);

        viewDataBinding.rvSchool.addOnScrollListener(onScrollListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Also stores campusId and grade from the intent, so these fields are set once the base class
     * asks for the view model.
     */
    @Override
    protected SchoolDetailViewModel getViewModel() {
        campusId = getIntent().getStringExtra(EXTRA_CAMPUS_ID);
        grade = getIntent().getStringExtra(EXTRA_GRADE);
        return new SchoolDetailViewModel(campusId, grade);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The outer adapter is named explicitly because the listener's own adapter parameter
            // hides the field.
            CourseDetailActivity.Companion.openAct(SchoolDetailActivity.this, SchoolDetailActivity.this.adapter.getData().get(position).getProductId());
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // scrollY sums every dy, so it holds the total scroll distance from the top as long as
            // no scroll event is missed.
            scrollY += dy;
            // Screen positions are measured once, on the first scroll event, and reused
            // afterwards.
            if (schoolTitleXY == null) {
                schoolTitleXY = new int[2];
                tv_nearly_school_title.getLocationOnScreen(schoolTitleXY);
            }
            if (titleXY == null) {
                titleXY = new int[2];
                viewDataBinding.tvTitle.getLocationOnScreen(titleXY);
            }
            // halfH is half the vertical gap between the title and the campus name. With the
            // campus name at y 600 and the title at y 100, halfH is 250. At scrollY 125, alpha is
            // 1 - 125/250 = 0.5 in the transparent white style. At scrollY 375, alpha is 375/250 -
            // 1 = 0.5 in the opaque style, and it reaches 1 at 500.
            int halfH = (schoolTitleXY[1] - titleXY[1]) / 2;

            // 滑过一半距离前标题栏透明且逐渐淡出，之后换成不透明样式并逐渐显示
            float alpha;
            if (scrollY < halfH) {
                viewDataBinding.rlTitle.setBackgroundResource(R.color.colorTransparent);
                viewDataBinding.ivBack.setBackgroundResource(R.mipmap.image_back_white);
                viewDataBinding.tvTitle.setTextColor(getResources().getColor(R.color.color_title_white));
                viewDataBinding.ivShare.setImageResource(R.mipmap.image_share_white);
                alpha = 1 - (float) scrollY / halfH;
            } else {
                viewDataBinding.rlTitle.setBackgroundResource(R.color.color_bg);
                viewDataBinding.ivBack.setBackgroundResource(R.mipmap.image_back);
                viewDataBinding.tvTitle.setTextColor(getResources().getColor(R.color.color_title));
                viewDataBinding.ivShare.setImageResource(R.mipmap.image_share_black);
                alpha = (float) scrollY / halfH - 1;
            }
            viewDataBinding.rlTitle.setAlpha(alpha);
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Back closes the screen; navigation passes the campus coordinates to
            // NavigationActivity, whose openAct itself rejects empty or zero coordinates; share
            // sends an applet link.
            switch (view.getId()) {
                case R.id.rl_back: {
                    finish();
                }
                break;
                case R.id.ll_navigation: {
                    NavigationActivity.openAct(SchoolDetailActivity.this,
                            detailData.getLatitude(),
                            detailData.getLongitude(),
                            detailData.getCampusName(),
                            detailData.getAddress());
                }
                break;
                case R.id.rl_share: {
                    if (detailData == null) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_campus_share);
                    // The shared path carries the campus id and the grade of the current tourist
                    // user, not the grade this screen was opened with; the bitmap is decoded from
                    // resources on each share.
                    AppletsManager.INSTANCE.share(SchoolDetailActivity.this,
                    "/pages/campus-detail/index?campusId=" + detailData.getCampusId() + "&grade=" + TouristManager.INSTANCE.getUser().getGrade(),
                    "向您推荐示例学堂" + detailData.getCampusName() + "快来看看吧~",
                        bitmap, true);
                }
                break;
            }
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The next page comes back through onLoadMore.
            viewModel.loadNext();
        }
    };

    /**
     * Called by the view model with a full detail response; storing detailData lets the click
     * handlers use it later.
     */
    @Override
    public void onRefresh(ResponseSchoolDetailData detailData) {
        this.detailData = detailData;
        // Checking the parent keeps the header from being added twice when onRefresh runs again.
        if (header.getParent() == null) {
            adapter.addHeaderView(header);
        }

        tv_nearly_school_title.setText(detailData.getCampusName());
        tv_call.setText(detailData.getMobile());
        tv_distance.setText(detailData.getAddress());

        // With no course page, the current list stays as it was and load-more is turned off.
        // Otherwise the list is replaced, and setNoMoreData(false) lets paging resume after an
        // earlier end of data.
        if (detailData.getCommonPage() == null || detailData.getCommonPage().getList() == null) {
            viewDataBinding.srl.setEnableLoadMore(false);
        } else {
            adapter.setList(detailData.getCommonPage().getList());
            viewDataBinding.srl.setEnableLoadMore(true);
            viewDataBinding.srl.setNoMoreData(false);
        }
    }

    @Override
    public void onLoadMore(List<CourseCardData> data) {
        // Appends the page from loadNext after the existing courses.
        adapter.addData(data);
    }

    /**
     * Runs on the main thread because it changes the adapter's views, and removes the course whose
     * product id matches the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseFull(CourseFullEvent event) {
        if (adapter != null) {
            adapter.deleteItem(event.getProductId());
        }
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_detail;
    }
}

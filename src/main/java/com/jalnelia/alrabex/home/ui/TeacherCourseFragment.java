/*
 * Lists a teacher's course cards taken from the fragment arguments and opens the course detail
 * page on tap. It registers with EventBus in init and unregisters in onDestroy. Whenever a
 * CourseFullEvent names a product id, it removes that course from the list. When the host is
 * TeacherInfoActivity, it reports scroll changes to it as reaching or leaving the top of the list.
 */
package com.jalnelia.alrabex.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.fragment.MvvmBaseFragment;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.CourseRvAdapter;
import com.jalnelia.alrabex.databinding.FragmentTeacherInfoBinding;
import com.jalnelia.alrabex.event.CourseFullEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 讲师信息详情界面讲师课程信息
 */
public class TeacherCourseFragment extends MvvmBaseFragment<FragmentTeacherInfoBinding, IMvvmBaseViewModel> {
    private CourseRvAdapter courseRvAdapter;
    private List<CourseCardData> courseCardData;
    /**
     * Set only in onAttach when the host is TeacherInfoActivity; otherwise it stays null and init
     * adds no scroll listener.
     */
    private TeacherInfoFragment.OnInfoFragmentScrollListener scrollListener;
    public static final String EXTRA_COURSE_CARD_DATA = "courseCardData";

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CourseDetailActivity.Companion.openAct(getContext(), courseRvAdapter.getItem(position).getProductId());
        }
    };

    private void getBundleValue() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments courseCardData stays null and the adapter starts with no data; the
            // cast is unchecked.
            courseCardData = (List<CourseCardData>) bundle.getSerializable(EXTRA_COURSE_CARD_DATA);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TeacherInfoActivity) {
            scrollListener = (TeacherInfoActivity) context;
        }
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);

        getBundleValue();

        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        courseRvAdapter = new CourseRvAdapter(courseCardData);
        courseRvAdapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvCourse.setAdapter(courseRvAdapter);

        //滚动到顶部或离开顶部时通知宿主
        if (scrollListener != null) {
            viewDataBinding.rvCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Logger.e("newState:" + newState + "   canScroll:" + recyclerView.canScrollVertically(-1));
                    // canScrollVertically(-1) is false at the top, so this fires once scrolling
                    // stops with the first item fully in view.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                        //停止滚动时已在顶部
                        scrollListener.onScrollToStart();

                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Logger.e("canScroll:" + recyclerView.canScrollVertically(-1));
                    // Fires on each scroll callback while the list is away from the top, so the
                    // host can be told many times in a row.
                    if (recyclerView.canScrollVertically(-1)) {
                        //已离开顶部
                        scrollListener.onScrollPassStart();
                    }
                }
            });
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in init so the fragment stops receiving events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseFull(CourseFullEvent event) {
        // The adapter exists only after init, so an event arriving earlier is ignored.
        if (courseRvAdapter != null) {
            courseRvAdapter.deleteItem(event.getProductId());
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
        // No view model; the list comes only from the arguments.
        return null;
    }
}

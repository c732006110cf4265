/*
 * Shows paginated course results for a keyword and lets the user change the grade filter.
 * getResultData builds one parameter map from the user ids, the current grade, className and
 * keyword, and hands it to ClassSearchResultViewModel as a refresh or a load-more. Results come
 * back through onRefresh, onLoadMore or showRefreshEmpty. The grade list is fetched on the first
 * grade tap, cached in gradeData and shown in HomeGradeDialog, and picking a new grade re-runs the
 * search. EventBus handlers, registered in init and unregistered in onDestroy, reset the filter
 * after a tourist login and remove sold-out courses from the list.
 */
package com.jalnelia.alrabex.home.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityPageBase;
import com.jalnelia.alrabex.adapter.CourseRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityClassSearchResultBinding;
import com.jalnelia.alrabex.dialog.HomeGradeDialog;
import com.jalnelia.alrabex.event.CourseFullEvent;
import com.jalnelia.alrabex.event.TouristLoginSuccessEvent;
import com.jalnelia.alrabex.home.viewmodel.ClassSearchResultViewModel;
import com.jalnelia.alrabex.loadservice.ClassSearchEmptyCallBack;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.TouristManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:搜索结果页面
 */
public class ClassSearchResultActivity extends ActivityPageBase<ActivityClassSearchResultBinding, ClassSearchResultViewModel> implements ClassSearchResultViewModel.IClassSearchResultView {

    /**
     * Intent extra keys; grade and gradeName seed currentGrade, while className and keyword go
     * straight into every request.
     */
    public static final String EXTRA_GRADE = "grade";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_CLASS_NAME = "className";
    public static final String EXTRA_KEY_WORD = "keyword";
    private CourseRvAdapter classChooseCourseRvAdapter;
    /**
     * Grade list cached after the first fetch; while it is null, actionClickGrade requests it
     * instead of opening the dialog.
     */
    private List<ResponseGradeData> gradeData;
    /**
     * Grade filter sent with every request; its label is the text in tvGrade and its value is the
     * grade parameter.
     */
    private ResponseGradeData.SysDictVosBean currentGrade;
    private ResponseUserInfoAndStudentList.StudentList mainUser;
    private String className;
    private String keyword;
    /**
     * Copied from the user in init and again on login; empty strings when there is no user.
     */
    private String cityId;
    private String parentId;
    private String studentId;

    /**
     * ClassSearchActivity passes the same text as className and keyword.
     */
    public static void openAct(Context context, String grade, String gradeName, String className, String keyword) {
        Intent intent = new Intent(context, ClassSearchResultActivity.class);
        intent.putExtra(EXTRA_GRADE, grade);
        intent.putExtra(EXTRA_GRADE_NAME, gradeName);
        intent.putExtra(EXTRA_CLASS_NAME, className);
        intent.putExtra(EXTRA_KEY_WORD, keyword);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The intent's grade pair becomes a fresh SysDictVosBean so the filter starts with the
        // caller's grade; either part may be null.
        String grade = getIntent().getStringExtra(EXTRA_GRADE);
        String gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        className = getIntent().getStringExtra(EXTRA_CLASS_NAME);
        keyword = getIntent().getStringExtra(EXTRA_KEY_WORD);
        mainUser = TouristManager.INSTANCE.getUser();
        currentGrade = new ResponseGradeData.SysDictVosBean();
        currentGrade.setLabel(gradeName);
        currentGrade.setValue(grade);
        cityId = mainUser == null ? "" : mainUser.getCityId();
        parentId = mainUser == null ? "" : mainUser.getParentId();
        studentId = mainUser == null ? "" : mainUser.getStudentId();
        // The fields above must be set first: initView shows keyword, fillGradeUi reads
        // currentGrade, and getResultData(true) issues the first request with all of them.
        initView();
        fillGradeUi();
        getResultData(true);
    }

    private void initView() {
        // The search bar only displays the keyword; tapping it closes this screen.
        viewDataBinding.tvSearch.setText(keyword);
        AppUtils.setTextViewMedium(viewDataBinding.tvSearch);
        viewDataBinding.rlBack.setOnClickListener(onClickListener);
        viewDataBinding.llGrade.setOnClickListener(onClickListener);
        viewDataBinding.llSearch.setOnClickListener(onClickListener);
        viewDataBinding.llSearch.setOnClickListener(onClickListener);
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        classChooseCourseRvAdapter = new CourseRvAdapter(null);
        classChooseCourseRvAdapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvCourse.setAdapter(classChooseCourseRvAdapter);
        View view = new View(this);
        // A blank 12dp footer adds space below the last card.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 12)));
        classChooseCourseRvAdapter.addFooterView(view);
        viewDataBinding.srl.setOnLoadMoreListener(loadMoreListener);
        viewDataBinding.srl.setOnRefreshListener(onRefreshListener);
        setLoadSir(viewDataBinding.srl);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CourseCardData data = classChooseCourseRvAdapter.getItem(position);
            // Opens course detail for the tapped card's productId.
            CourseDetailActivity.Companion.openAct(ClassSearchResultActivity.this, data.getProductId());
        }
    };

    private void fillGradeUi() {
        viewDataBinding.tvGrade.setText(currentGrade.getLabel());
    }

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getResultData(true);
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getResultData(false);
        }
    };

    /**
     * Refresh and load-more send the same map, so a grade change only takes effect once
     * currentGrade is replaced before the call. The results arrive in onRefresh, which replaces
     * the list, or onLoadMore, which appends.
     */
    private void getResultData(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("grade", currentGrade.getValue());
        params.put("parentId", parentId);
        params.put("studentId", studentId);
        params.put("className", className);
        params.put("keyword", keyword);
        if (isRefresh) {
            viewModel.refresh(params);
        } else {
            viewModel.loadMore(params);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_grade: {
                    actionClickGrade();
                    break;
                }
                case R.id.rl_back:
                // Back and the search bar both finish this screen, returning to the previous one.
                case R.id.ll_search: {
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void actionClickGrade() {
        // On the first tap there is no list yet, so a loading dialog is shown and the grade list
        // is requested; onGradeDataGetSuccess stores it and calls back here, which now opens the
        // dialog. Later taps open it straight from the cache.
        if (gradeData != null) {
            showHomeGradeSelectDialog(gradeData);
        } else {
            showLoadingDialog();
            viewModel.getGradeData();
        }
    }

    private void showHomeGradeSelectDialog(List<ResponseGradeData> gradeData) {
        HomeGradeDialog homeGradeDialog = new HomeGradeDialog(this, gradeData, currentGrade, null, null, 0);
        homeGradeDialog.setGradeSelectListener(gradeSelectListener);
        homeGradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopUtils.arrowAnim(viewDataBinding.ivDrop, false);
            }
        });
        // The arrow turns to its open state before showing, and the dismiss listener turns it back
        // however the dialog closes.
        PopUtils.arrowAnim(viewDataBinding.ivDrop, true);
        homeGradeDialog.show();
    }

    private HomeGradeDialog.OnGradeSelectListener gradeSelectListener = new HomeGradeDialog.OnGradeSelectListener() {
        @Override
        public void onGradeSelect(ResponseGradeData.SysDictVosBean info) {
            // Null-safe comparison of grade values. Picking the active grade, e.g. value "3" while
            // "3" is current, returns with no reload. Picking "4" replaces currentGrade, relabels
            // tvGrade and runs a refresh.
            if (currentGrade.getValue() == null ? info.getValue() == null : currentGrade.getValue().equals(info.getValue())) return;
            currentGrade = info;
            fillGradeUi();
            //修改年级
            getResultData(true);
        }
    };

    @Override
    protected ClassSearchResultViewModel getViewModel() {
        return new ClassSearchResultViewModel();
    }

    @Override
    protected void onRetryBtnClick(View view) {
        getResultData(true);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    @Override
    public void onRefresh(List<CourseCardData> data) {
        // A refresh result replaces the whole list.
        classChooseCourseRvAdapter.setList(data);
    }

    @Override
    public void showRefreshEmpty() {
        //空页面
        if (mLoadService != null) {
            // Shows the empty state only when the load service exists; the refresh view is stopped
            // either way.
            mLoadService.showCallback(ClassSearchEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> data) {
        gradeData = data;
        // Re-enters actionClickGrade now that gradeData is set, so this time it opens the dialog.
        actionClickGrade();
    }

    @Override
    public void onLoadMore(List<CourseCardData> data) {
        // Load-more results are appended after the current items.
        classChooseCourseRvAdapter.addData(data);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_search_result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGet(TouristLoginSuccessEvent event) {
        mainUser = TouristManager.INSTANCE.getUser();
        String grade = mainUser == null ? "" : mainUser.getGrade();
        String gradeName = mainUser == null ? "" : mainUser.getGradeName();
        currentGrade = new ResponseGradeData.SysDictVosBean();
        currentGrade.setLabel(gradeName);
        currentGrade.setValue(grade);
        cityId = mainUser == null ? "" : mainUser.getCityId();
        parentId = mainUser == null ? "" : mainUser.getParentId();
        studentId = mainUser == null ? "" : mainUser.getStudentId();
        fillGradeUi();
        getResultData(true);
    }

    //课程售罄，需要删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseFull(CourseFullEvent event) {
        // Skips removal when the adapter has not been created yet; otherwise the card with the
        // event's product id is removed from the list.
        if (classChooseCourseRvAdapter != null) {
            classChooseCourseRvAdapter.deleteItem(event.getProductId());
        }
    }
}

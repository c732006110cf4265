/*
 * Shows a paged, filterable list of classes for a set of students, whose IDs arrive in the
 * launching Intent as a JSON string. getData is the single reload path. It puts the student IDs
 * into the shared params map, which also holds the chosen filter values, and calls
 * viewModel.refresh. Results come back through the IMyCourseView callbacks. onAllCourseGetSuccess
 * rebuilds the filter tabs and replaces or appends list items, while showRefreshEmpty picks an
 * empty page. The load-state overlay alternates between wrapping llContent, during full reloads,
 * and only the refresh layout, after data arrives. resetLoadSir unwraps the old overlay each time
 * before the other one is attached.
 */
package com.jalnelia.alrabex.study.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.kingja.loadsir.core.LoadLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnelia.base.activity.MvvmBasePageActivity;
import com.jalnelia.base.utils.GsonUtils;
import com.jalnelia.custom.bean.ResponseAllCourse;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.MyCourseRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityMyCourseBinding;
import com.jalnelia.alrabex.dialog.StudyStudentChooseDialog;
import com.jalnelia.alrabex.home.ui.ClassChooseActivity;
import com.jalnelia.alrabex.loadservice.AllCourseEmptyCallBack;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.popwindow.FilterPopWindow;
import com.jalnelia.alrabex.study.viewmodel.MyCourseViewModel;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyCourseActivity extends MvvmBasePageActivity<ActivityMyCourseBinding, MyCourseViewModel> implements MyCourseViewModel.IMyCourseView {
    /**
     * The value stored under this key is a JSON array of ID strings, which init parses back into a
     * List.
     */
    public static final String EXTRA_CHOOSE_STUDENTS = "studentIds";
    private RelativeLayout rl_back;
    private TextView tv_title;
    private ImageView iv_right;
    private MyCourseRvAdapter allCourseAdapter;
    private ResponseUserInfoAndStudentList.StudentList mainUser;
    private List<ResponseClassFilterData> filterData;
    private FilterPopWindow filterPopWindow;
    /**
     * Maps each filter's config type to its chosen configItemId. It also carries the "studentIds"
     * entry, and the same map is sent to both refresh and load-more.
     */
    private Map<String, Object> params;
    /**
     * Remembers which tab opened the current popup, so that a second tap on that tab only closes
     * it.
     */
    private View lastClickedFilterView;
    /**
     * Written by each getData call. When true, the overlay wraps llContent and showRefreshEmpty
     * shows the all-course empty page.
     */
    private boolean resetLoadSir; //是否需要重置loadSir
    private List<String> studentIds;

    /**
     * studentIds must be a JSON array string such as ["a","b"], because init decodes it with a
     * TypeToken for List<String>.
     */
    public static void openAct(Context mContext, String studentIds) {
        Intent mIntent = new Intent(mContext, MyCourseActivity.class);
        mIntent.putExtra(EXTRA_CHOOSE_STUDENTS, studentIds);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected MyCourseViewModel getViewModel() {
        return new MyCourseViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    @Override
    protected void init() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            //获取到的是json字符串
            String strStudentIds = mIntent.getStringExtra(EXTRA_CHOOSE_STUDENTS);
            TypeToken<List<String>> token = new TypeToken<List<String>>() {
            };
            // If the extra is missing or unparsable, a null result falls back to an empty list.
            // getData can then still put a non-null list into params.
            studentIds = GsonUtils.fromLocalJson(strStudentIds, token.getType());
            if (studentIds == null) {
                studentIds = new ArrayList<>();
            }
        }
        // Cached here so that onRetryBtnClick can pass the main user's grade to the class chooser.
        mainUser = StudentListCompareUtil.getMainUser();
        params = new HashMap<>();
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        iv_right = findViewById(R.id.iv_right);

        tv_title.setText("全部课程");
        iv_right.setBackgroundResource(R.mipmap.image_study_student_choose);
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        allCourseAdapter = new MyCourseRvAdapter(R.layout.item_all_course, null);
        allCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ResponseAllCourse.StudyCourse item = allCourseAdapter.getItem(position);
                // Items that come back null are skipped, so a tap that resolves to no course opens
                // nothing.
                if (item != null) {
                    CourseScheduleActivity.Companion.openAct(MyCourseActivity.this, item.getClassId(), item.getCurrentTimes());
                }
            }
        });
        viewDataBinding.rvCourse.setAdapter(allCourseAdapter);
        rl_back.setOnClickListener(onClickListener);
        iv_right.setOnClickListener(onClickListener);
        viewDataBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh keeps the current filters and leaves the overlay on the
                // refresh layout. Any empty page is therefore the generic one.
                getData(false, false);
            }
        });
        // Next page with the same filters; MyCourseModel adds the page number.
        viewDataBinding.srl.setOnLoadMoreListener(refreshLayout -> viewModel.loadNextPage(params));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads with the overlay on llContent and the filters kept. For example,
        // coming back from CourseScheduleActivity reloads the whole list.
        getData(true, false);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * When isFilter is true, the returned page replaces the list. Otherwise it is appended, so a
     * first page of 10 followed by a next page of 10 shows 20 items. The tabs are rebuilt from the
     * response but keep the labels chosen in params. The overlay is then moved off llContent and
     * onto the refresh layout alone.
     */
    @Override
    public void onAllCourseGetSuccess(ResponseAllCourse list, boolean isFilter) {
        viewDataBinding.srl.setEnableLoadMore(true);
        //刷新筛选数据
        addFilterTab(list.getConfigItemVos());
        if (isFilter) {
            allCourseAdapter.setList(list.getClassList());
        } else {
            allCourseAdapter.addData(list.getClassList());
        }
        resetLoadSir();
        setLoadSir(viewDataBinding.srl);
        // More pages may follow; the view model marks the end when a page comes back empty.
        showContent(false);
    }

    /**
     * When the load was started with resetLoadSir (from onResume or after closing the student
     * dialog), this shows the all-course empty page. A pull-to-refresh or a filter choice shows
     * the generic page with a custom text and image instead. Load-more is disabled here, and
     * onAllCourseGetSuccess enables it again.
     */
    @Override
    public void showRefreshEmpty() {
        if (mLoadService != null) {
            if (resetLoadSir) {
                mLoadService.showCallback(AllCourseEmptyCallBack.class);
            } else {
                CallbackDataManager.INSTANCE.setCustomData("暂无数据～", R.mipmap.image_empty_default);
                mLoadService.showCallback(DefaultEmptyCallBack.class);
            }
        }
        viewDataBinding.srl.setEnableLoadMore(false);
        stopRefreshView(false);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.iv_right:
                    //选择学生
                    if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    }
                    showLoadingDialog();
                    viewModel.getAllStudents();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * tv_empty_load_all opens the class chooser with the main user's grade, or empty strings when
     * there is no main user. tv_reload reloads while keeping the filters and the current overlay
     * choice.
     */
    @Override
    protected void onRetryBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_empty_load_all:
                ClassChooseActivity.openAct(this, mainUser != null ? mainUser.getGrade() : "", mainUser != null ? mainUser.getGradeName() : "", null);
                break;
            case R.id.tv_reload:
                getData(false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds every tab from the latest response. When the list is null, the field is set to null
     * but the existing tab views are left in place. Each tab is stretched by weight 1 to share the
     * bar's width and is 40dp tall.
     */
    private void addFilterTab(List<ResponseClassFilterData> filterData) {
        this.filterData = filterData;
        if (filterData != null) {
            viewDataBinding.llFilter.removeAllViews();
            for (ResponseClassFilterData mFilter : filterData) {
                View filterView = View.inflate(this, R.layout.item_class_filter, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.dp2px(this, 40));
                layoutParams.weight = 1;
                TextView tvFilter = filterView.findViewById(R.id.tv_filter);
                ImageView ivFilterDrop = filterView.findViewById(R.id.iv_filter_drop);
                // The values stored under config types are the configItemId strings put in by
                // showFilterPop, so this cast matches them.
                String configValue = (String) params.get(mFilter.getConfigType());
                // The tag holds the filter's position, which filterClickListener uses to find the
                // filter in the filterData field.
                filterView.setTag(filterData.indexOf(mFilter));
                boolean isConfig = false;
                // A tab is only shown as selected if the stored ID matches one of its items. For
                // example, if the stored ID is no longer offered, the tab falls through to its
                // default label below.
                if (!TextUtils.isEmpty(configValue)) { //已经有缓存配置值
                    List<ResponseClassFilterData.ConfigItem> list = mFilter.getList();
                    if (list != null) {
                        for (ResponseClassFilterData.ConfigItem item : list) {
                            if (configValue.equals(item.getConfigItemId())) {
                                isConfig = true;
                                tvFilter.setText(item.getConfigItemName());
                                tvFilter.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_valid, null));
                                ivFilterDrop.setBackgroundResource(R.drawable.icon_filter_arrow_cccccc);
                                filterView.setOnClickListener(filterClickListener);
                                viewDataBinding.llFilter.addView(filterView, layoutParams);
                                break;
                            }
                        }
                    }
                }
                // Handles tabs with no stored value or no matching item: they show the filter's
                // own name in the inactive color.
                if (!isConfig) {
                    tvFilter.setText(mFilter.getConfigName());
                    tvFilter.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_invalid, null));
                    ivFilterDrop.setBackgroundResource(R.drawable.icon_filter_arrow_cccccc);
                    filterView.setOnClickListener(filterClickListener);
                    viewDataBinding.llFilter.addView(filterView, layoutParams);
                }
            }
        }
    }

    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean wasShowing = filterPopWindow != null && filterPopWindow.isShowing();
            if (wasShowing) {
                filterPopWindow.dismiss();
            }
            // a second click on the same tab only closes the popup
            if (v != lastClickedFilterView || !wasShowing) {
                int index = (int) v.getTag();
                final ResponseClassFilterData mFilter = filterData.get(index);
                final TextView textFilter = v.findViewById(R.id.tv_filter);
                View viewDrop = v.findViewById(R.id.iv_filter_drop);
                showFilterPop(mFilter, viewDrop, textFilter);
                lastClickedFilterView = v;
            } else {
                lastClickedFilterView = null;
            }
        }
    };

    /**
     * A new popup is built on every call, preselected with the value currently stored for this
     * filter type. Choosing an item stores its ID, updates the tab label, and reloads with the
     * other filters kept. The arrow animates open when the popup is shown and back when it is
     * dismissed.
     */
    private void showFilterPop(final ResponseClassFilterData filters, final View viewDrop, final TextView textFilter) {
        String configItemId = (String) params.get(filters.getConfigType());
        filterPopWindow = new FilterPopWindow(this, filters, false, configItemId);
        filterPopWindow.setFilterSelectListener(new FilterPopWindow.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(ResponseClassFilterData.ConfigItem originItem, ResponseClassFilterData.ConfigItem newItem) {
                String configItemName = newItem.getConfigItemName();
                int color = getResources().getColor(R.color.color_choose_class_filter_text_valid);

                //保存筛选参数值
                params.put(filters.getConfigType(), newItem.getConfigItemId());
                textFilter.setText(configItemName);
                textFilter.setTextColor(color);
                getData(false, false);
            }
        });
        filterPopWindow.showAsDropDown(viewDataBinding.llFilter);
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
            }
        });
    }

    @Override
    public void onStudentInfoGetSuccess(ArrayList<ResponseUserInfoAndStudentList.StudentList> mStudentList) {
        dismissDialog(loadingDialog);
        StudyStudentChooseDialog mChoose = new StudyStudentChooseDialog(this, mStudentList, studentIds);
        mChoose.setOnDismissListener(onDismissListener);
        mChoose.show();
    }

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            getData(true, true);
        }
    };

    /**
     * resetLoadSir chooses which view the overlay wraps for this load, and isFresh clears every
     * stored filter. For example, getData(true, true) after the student dialog leaves only
     * studentIds in params.
     */
    private void getData(boolean resetLoadSir, boolean isFresh) {
        showLoadingDialog();
        this.resetLoadSir = resetLoadSir;
        if (resetLoadSir) {
            resetLoadSir();
            setLoadSir(viewDataBinding.llContent);
        }
        if (isFresh) {
            params.clear();
        }
        // This is put after any clear, so the student IDs always reach the view model, even on a
        // fresh load.
        params.put("studentIds", studentIds);
        viewModel.refresh(params);
    }

    /**
     * Undoes a previous setLoadSir. It moves the refresh layout back into llContent, and llContent
     * back into llRoot, if either currently sits inside the load layout. Then it detaches the load
     * layout itself, so the next setLoadSir can wrap a different view.
     */
    private void resetLoadSir() {
        if (mLoadService != null) {
            LoadLayout loadLayout = mLoadService.getLoadLayout();
            if (loadLayout != null) {
                // The parent is read before any child is moved, so the load layout can still be
                // removed from it afterwards.
                ViewGroup parent = (ViewGroup) loadLayout.getParent();
                if (viewDataBinding.srl.getParent() == loadLayout) {
                    loadLayout.removeView(viewDataBinding.srl);
                    viewDataBinding.llContent.addView(viewDataBinding.srl);
                }
                if (viewDataBinding.llContent.getParent() == loadLayout) {
                    loadLayout.removeView(viewDataBinding.llContent);
                    viewDataBinding.llRoot.addView(viewDataBinding.llContent);
                }
                parent.removeView(loadLayout);
            }
        }
    }
}

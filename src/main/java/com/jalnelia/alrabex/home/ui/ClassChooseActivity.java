/*
 * Shows a pull-to-refresh list of course cards for one grade, narrowed by a row of filter buttons
 * (grade, campus, subject, season, type, class time) and a multi-filter pop-up. Startup reads the
 * grade and extra params from the Intent, falling back to the tourist user's grade, then asks
 * ClassChooseViewModel for the first page. The view model answers through the IClassChooseView
 * callbacks: onRefresh, onLoadMore, onFilterDataGetSuccess, onGradeDataGetSuccess and
 * onAttendTimeDataGetSuccess. Each pop-up selection writes its own field (campusId, subject,
 * season, type, weekDay, weekDayTypes, adminOrganId) and calls getResultData(true), which rebuilds
 * the shared filterParams map from those fields and refreshes. A filter button fetches filter
 * config first when none is held, recording its type in chooseConfigType so the callback can open
 * the matching pop-up.
 */
package com.jalnelia.alrabex.home.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityPageBase;
import com.jalnelia.alrabex.adapter.CourseRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityClassChooseBinding;
import com.jalnelia.alrabex.dialog.HomeGradeDialog;
import com.jalnelia.alrabex.event.CourseFullEvent;
import com.jalnelia.alrabex.event.TouristLoginSuccessEvent;
import com.jalnelia.alrabex.home.viewmodel.ClassChooseViewModel;
import com.jalnelia.alrabex.loadservice.DefaultLoadCallBack;
import com.jalnelia.alrabex.loadservice.MyCourseEmptyCallBack;
import com.jalnelia.alrabex.popwindow.FilterPopWindow;
import com.jalnelia.alrabex.popwindow.MultiFilterPopWindow;
import com.jalnelia.alrabex.popwindow.TimeFilterPopWindow;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.TouristManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the view the view model reports to, and it keeps every filter choice in its own
 * fields so that each refresh or load-more is built from the current selection.
 */
@Route(path = "/home/choose_class")
public class ClassChooseActivity extends ActivityPageBase<ActivityClassChooseBinding, ClassChooseViewModel> implements ClassChooseViewModel.IClassChooseView {
    /**
     * Intent extra keys. openAct writes all three, while getKeyExtra lists only the grade and
     * grade-name keys.
     */
    public static final String EXTRA_GRADE = "grade";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_PARAMS = "params";
    /**
     * These strings serve as keys in extraParams, as config types matched against
     * ResponseClassFilterData.getConfigType(), and as values of chooseConfigType.
     * CONFIG_TYPE_PROJECT is also the request key for type and the key type is kept under in
     * multiFilterContentSelectIds.
     */
    private final String CONFIG_TYPE_CAMPUS = "campusId";
    private final String CONFIG_TYPE_ADMIN_ORGAN_ID = "adminOrganId";
    private final String CONFIG_TYPE_SUBJECT = "subject";
    private final String CONFIG_TYPE_SEASON = "season";
    private final String CONFIG_TYPE_WEEK_DAY = "week_day_type";
    private final String CONFIG_TYPE_PROJECT = "project_type";
    /**
     * chooseConfigType names the filter group whose button was tapped last, and getOptionFilter,
     * onFilterDataGetSuccess and onFilterSelect pick their group by it. It is null until a filter
     * button is tapped.
     */
    private String cityId, parentId, studentId, chooseConfigType;
    /**
     * subject, type and season start as "-1" and campusId and adminOrganId start as null, so a
     * first refresh sends the three "-1" values and omits campus. An empty weekDay means no time
     * slot is chosen.
     */
    private String adminOrganId, campusId, subject = "-1", type = "-1", season = "-1", weekDay = "";
    private ResponseGradeData.SysDictVosBean currentGrade;
    private List<ResponseGradeData> gradeData;
    /**
     * Filter groups in the order the view model returns them. getConfigItemName and
     * getOptionFilter loop over this list directly, so both need it loaded first, and
     * showMultiFilterPop uses only the entries from index 3 on.
     */
    private List<ResponseClassFilterData> filterData;
    /**
     * Attend-time items for the chosen week from onAttendTimeDataGetSuccess, passed to every new
     * time pop-up.
     */
    private List<ResponseClassFilterData.ConfigItem> secondTimeData;
    private CourseRvAdapter classChooseCourseRvAdapter;
    private FilterPopWindow filterPopWindow;
    private TimeFilterPopWindow timeFilterPopWindow;
    private MultiFilterPopWindow multiFilterPopWindow;
    /**
     * Params from the Intent, possibly null. They are merged into the first query, and
     * fillFilterUi turns them into selections once filter data exists.
     */
    private HashMap<String, Object> extraParams;
    private ResponseUserInfoAndStudentList.StudentList mainUser;
    /**
     * Selected item id per config type, shared by the type button and the multi-filter pop-up and
     * handed to each new MultiFilterPopWindow so it opens showing the current picks.
     */
    private HashMap<String, String> multiFilterContentSelectIds = new HashMap<>();
    private ArrayList<String> weekDayTypes = new ArrayList<>();
    /**
     * Request map reused across every refresh and load-more and created on first use. Entries
     * copied in from the multi-filter pop-up remain until a later selection overwrites them.
     */
    private HashMap<String, Object> filterParams;

    /**
     * The raw HashMap is stored through the Serializable putExtra overload, and init reads it back
     * with getSerializableExtra and a cast.
     */
    public static void openAct(Context context, String grade, String gradeName, HashMap params) {
        Intent intent = new Intent(context, ClassChooseActivity.class);
        intent.putExtra(EXTRA_GRADE, grade);
        intent.putExtra(EXTRA_GRADE_NAME, gradeName);
        intent.putExtra(EXTRA_PARAMS, params);
        context.startActivity(intent);
    }

    @Override
    public ArrayList<String> getKeyExtra() {
        ArrayList<String> keyExtras = new ArrayList<>();
        keyExtras.add(EXTRA_GRADE);
        keyExtras.add(EXTRA_GRADE_NAME);
        return keyExtras;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_choose;
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar fully translucent (alpha 0) over the content and switches it to
        // light mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String grade = intent.getStringExtra(EXTRA_GRADE);
        String gradeName = intent.getStringExtra(EXTRA_GRADE_NAME);
        // Null when the caller passed no params extra, and fillFilterUi and getInitData both allow
        // for that.
        extraParams = (HashMap) intent.getSerializableExtra(EXTRA_PARAMS);
        mainUser = TouristManager.INSTANCE.getUser();
        currentGrade = new ResponseGradeData.SysDictVosBean();
        // An empty extra falls back to the tourist user, and to "" when there is no user. For
        // example, a grade extra of "" with a user grade of "5" gives a value of "5".
        currentGrade.setLabel(TextUtils.isEmpty(gradeName) ? (mainUser == null ? "" : mainUser.getGradeName()) : gradeName);
        currentGrade.setValue(TextUtils.isEmpty(grade) ? (mainUser == null ? "" : mainUser.getGrade()) : grade);
        cityId = mainUser == null ? "" : mainUser.getCityId();
        parentId = mainUser == null ? "" : mainUser.getParentId();
        studentId = mainUser == null ? "" : mainUser.getStudentId();
        initView();
        fillGradeUi();
        getInitData();
    }

    private void initView() {
        viewDataBinding.rlBack.setOnClickListener(onClickListener);
        viewDataBinding.llGrade.setOnClickListener(onClickListener);
        viewDataBinding.llSearch.setOnClickListener(onClickListener);
        viewDataBinding.llCampus.setOnClickListener(onClickListener);
        viewDataBinding.llSubject.setOnClickListener(onClickListener);
        viewDataBinding.llSeason.setOnClickListener(onClickListener);
        viewDataBinding.llTime.setOnClickListener(onClickListener);
        viewDataBinding.llSearch.setOnClickListener(onClickListener);
        viewDataBinding.llType.setOnClickListener(onClickListener);
        viewDataBinding.llMultiFilter.setOnClickListener(onClickListener);

        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and onRefresh supplies the list.
        classChooseCourseRvAdapter = new CourseRvAdapter(null);
        classChooseCourseRvAdapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvCourse.setAdapter(classChooseCourseRvAdapter);
        // A blank 12dp footer view leaves space below the last course card.
        View footView = new View(this);
        footView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this, 12)));
        classChooseCourseRvAdapter.addFooterView(footView);
        viewDataBinding.srl.setOnLoadMoreListener(loadMoreListener);
        viewDataBinding.srl.setOnRefreshListener(onRefreshListener);
        // Wraps the refresh layout in the load-state service that showLoading and showRefreshEmpty
        // switch between.
        setLoadSir(viewDataBinding.srl);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in init. The multi-filter pop-up exists only if
        // it was opened, so it is cleared only when non-null.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (multiFilterPopWindow != null) {
            multiFilterPopWindow.clear();
        }
    }

    private void fillFilterUi() {
        // Labels can only be resolved once both the extra params and the filter groups are
        // present. Because this runs on every onFilterDataGetSuccess, the extra params are applied
        // again each time filter data arrives.
        if (extraParams == null || filterData == null) {
            return;
        }
        for (String key : extraParams.keySet()) {
            // Every value must be a String, or the cast throws ClassCastException.
            String value = (String) extraParams.get(key);
            // If nothing matches, destName stays null and a non-empty value shows null as the label.
            String destName = getConfigItemName(key, value);
            // adminOrganId is stored without a label, and keys outside these cases are ignored.
            // For example, {"subject":"3"} sets subject to "3" and shows the name of the subject
            // item whose id is "3".
            switch (key) {
                case CONFIG_TYPE_ADMIN_ORGAN_ID:
                    adminOrganId = value;
                    continue;
                case CONFIG_TYPE_CAMPUS:
                    campusId = value;
                    setSelectFilterText(value, destName, "校区", viewDataBinding.tvCampus);
                    break;
                case CONFIG_TYPE_SUBJECT:
                    subject = value;
                    setSelectFilterText(value, destName, "科目", viewDataBinding.tvSubject);
                    break;
                case CONFIG_TYPE_SEASON:
                    season = value;
                    setSelectFilterText(value, destName, "季度", viewDataBinding.tvSeason);
                    break;
                case CONFIG_TYPE_PROJECT:
                    type = value;
                    // The type is also recorded for the multi-filter pop-up so that both controls
                    // start with the same type.
                    multiFilterContentSelectIds.put(CONFIG_TYPE_PROJECT, value);
                    setSelectFilterText(value, destName, "类型", viewDataBinding.tvType);
                    break;
                default:
                    continue;
            }
        }
    }

    /**
     * The last config item of the given type whose id equals the value supplies the label, or null
     * when nothing matches.
     */
    private String getConfigItemName(String configType, String value) {
        String destName = null;
        // filterData must be non-null here, and the loop variable shadows the field. A null value
        // never matches, so the result is then null.
        for (ResponseClassFilterData filterData : filterData) {
            if (configType.equals(filterData.getConfigType())) {
                List<ResponseClassFilterData.ConfigItem> configItemList = filterData.getList();
                for (ResponseClassFilterData.ConfigItem configItem : configItemList) {
                    if (value != null && value.equals(configItem.getConfigItemId())) {
                        destName = configItem.getConfigItemName();
                    }
                }
            }
        }
        return destName;
    }

    private void fillGradeUi() {
        viewDataBinding.tvGrade.setText(currentGrade.getLabel());
    }

    private void getInitData() {
        // The loading page shows until the view model's callbacks deliver the result of
        // initPageData.
        showLoading();
        Map<String, Object> query = new HashMap<>();
        query.put("cityId", cityId);
        query.put("grade", currentGrade.getValue());
        query.put("parentId", parentId);
        query.put("studentId", studentId);
        if (extraParams != null) {
            // putAll runs after the base keys, so an extra param with the same key wins. For
            // example, extras {"grade":"7"} replace currentGrade's value in this first query.
            query.putAll(extraParams);
        }
        viewModel.initPageData(query);
    }

    private void getResultData(boolean isRefresh) {
        // The map may already exist, having been created either by an earlier call or by
        // onMultiFilterSelect.
        if (filterParams == null) {
            filterParams = new HashMap<>();
        }
        filterParams.put("cityId", cityId);
        filterParams.put("grade", currentGrade.getValue());
        filterParams.put("parentId", parentId);
        filterParams.put("studentId", studentId);
        // Only non-empty values are added. subject, season and type start as "-1", which is non-empty,
        // so they are sent until a selection sets them otherwise.
        if (!TextUtils.isEmpty(campusId)) {
            filterParams.put("campusId", campusId);
        } else {
            // Campus and admin organ are removed when empty, so clearing the campus filter drops
            // them from the request. An empty subject, season or type instead leaves any earlier
            // entry in the map.
            filterParams.remove("campusId");
        }
        if (!TextUtils.isEmpty(subject)) {
            filterParams.put("subject", subject);
        }
        if (!TextUtils.isEmpty(season)) {
            filterParams.put("season", season);
        }
        if (!TextUtils.isEmpty(type)) {
            filterParams.put(CONFIG_TYPE_PROJECT, type);
        }
        if (!TextUtils.isEmpty(adminOrganId)) {
            // The single admin organ id is sent under the plural key "adminOrganIds".
            filterParams.put("adminOrganIds", adminOrganId);
        } else {
            filterParams.remove("adminOrganIds");
        }
        // The week-day type list and the weekDay string are always sent, even when the list is
        // empty or the string is "".
        filterParams.put("week_day_type", weekDayTypes);
        filterParams.put("weekDay", weekDay);
        // true starts over through viewModel.refresh, and false asks viewModel.loadMore for the
        // next part with the same map.
        if (isRefresh) {
            viewModel.refresh(filterParams);
        } else {
            viewModel.loadMore(filterParams);
        }
    }

    private void getFilterData() {
        // A dialog covers the fetch, and the result comes back through onFilterDataGetSuccess.
        // With no user, "" is sent for both city and student.
        showLoadingDialog();
        viewModel.getFilterData(mainUser == null ? "" : mainUser.getCityId(), mainUser == null ? "" : mainUser.getStudentId());
    }

    private void actionClickGrade() {
        // Grades are fetched only once. On the first tap onGradeDataGetSuccess stores them and
        // calls this method again, which then opens the dialog.
        if (gradeData != null) {
            showHomeGradeSelectDialog(gradeData);
        } else {
            showLoadingDialog();
            viewModel.getGradeData();
        }
    }

    private void showHomeGradeSelectDialog(List<ResponseGradeData> gradeData) {
        // The current grade is passed so that the dialog can mark it.
        HomeGradeDialog dialog = new HomeGradeDialog(ClassChooseActivity.this, gradeData, currentGrade, null, null, 0);
        dialog.setGradeSelectListener(gradeSelectListener);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopUtils.arrowAnim(viewDataBinding.ivDrop, false);
            }
        });
        // The arrow turns open before the dialog shows, and the dismiss listener turns it back.
        PopUtils.arrowAnim(viewDataBinding.ivDrop, true);
        dialog.show();
    }

    private void showTimeFilterPop(View viewDrop, TextView textView) {
        // A new pop-up is built on every open from the current weekDay, week-day types and
        // attend-time data. getOptionFilter finds the group because chooseConfigType is
        // week_day_type here.
        timeFilterPopWindow = new TimeFilterPopWindow(ClassChooseActivity.this, getOptionFilter(), weekDay, secondTimeData, weekDayTypes, true);
        timeFilterPopWindow.setOnTimeFilterSelectListener(timeFilterSelectListener);
        timeFilterPopWindow.showAsDropDown(viewDataBinding.llFilter);
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        timeFilterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
            }
        });
    }

    /**
     * campusId here is the current selection of whichever group is being opened. The campus
     * variant also gets adminOrganId so both levels of the campus choice can show.
     */
    private void showFilterPop(ResponseClassFilterData filterData, String campusId, View viewDrop, TextView textView) {
        if (CONFIG_TYPE_CAMPUS.equals(chooseConfigType)) {
            filterPopWindow = new FilterPopWindow(ClassChooseActivity.this, filterData, true, adminOrganId, campusId);
        } else {
            filterPopWindow = new FilterPopWindow(ClassChooseActivity.this, filterData, false, campusId);
        }
        filterPopWindow.setFilterSelectListener(onFilterSelectListener);
        filterPopWindow.showAsDropDown(viewDataBinding.llFilter);
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
            }
        });
    }

    private void showMultiFilterPop() {
        // Nothing opens while filter data is missing or empty, and no fetch starts. With five
        // groups the pop-up gets indexes 3 and 4, and with three or fewer it opens with an empty
        // list.
        if (filterData != null && filterData.size() > 0) {
            if (filterData.size() > 3) {
                multiFilterPopWindow = new MultiFilterPopWindow(this, filterData.subList(3, filterData.size()), multiFilterContentSelectIds, weekDay, weekDayTypes);
            } else {
                List<ResponseClassFilterData> showFilterList = new ArrayList<>();
                multiFilterPopWindow = new MultiFilterPopWindow(this, showFilterList, multiFilterContentSelectIds, weekDay, weekDayTypes);
            }
            multiFilterPopWindow.setFilterSelectListener(onMultiSelectListener);
            multiFilterPopWindow.showAsDropDown(viewDataBinding.llFilter);
        }
    }

    private int getPopMarginTopHeight() {
        // The result is the screen height minus the header and filter bar heights, plus the status
        // bar height.
        return AppUtils.getScreenHeight(ClassChooseActivity.this) - viewDataBinding.llHead.getHeight() - viewDataBinding.llFilter.getHeight() + AppUtils.getStatusBarHeight(ClassChooseActivity.this);
    }

    private void setSelectFilterText(String selectId, String name, String defaultHint, TextView textView) {
        // A null or empty id shows the default hint in the invalid color at normal weight. Any
        // other id shows the given name in the valid color at medium weight.
        if (TextUtils.isEmpty(selectId)) {
            textView.setText(defaultHint);
            textView.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_invalid));
            AppUtils.cleanTextViewMedium(textView);
        } else {
            textView.setText(name);
            textView.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_valid));
            AppUtils.setTextViewMedium(textView);
        }
    }

    private ResponseClassFilterData getOptionFilter() {
        // Returns the first group whose config type equals chooseConfigType, or null.
        // chooseConfigType and filterData must both be non-null.
        for (ResponseClassFilterData filterData : filterData) {
            if (chooseConfigType.equals(filterData.getConfigType())) {
                return filterData;
            }
        }
        return null;
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultLoadCallBack.class);
        }
    }

    @Override
    public void showRefreshEmpty() {
        // Shows the empty-course page and then calls the base class's stopRefreshView(false).
        if (mLoadService != null) {
            mLoadService.showCallback(MyCourseEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    @Override
    protected ClassChooseViewModel getViewModel() {
        return new ClassChooseViewModel();
    }

    @Override
    protected void onRetryBtnClick(View v) {
        getResultData(true);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    @Override
    public void onRefresh(List<CourseCardData> list) {
        classChooseCourseRvAdapter.setList(list);
    }

    @Override
    public void onFilterDataGetSuccess(List<ResponseClassFilterData> response, boolean openFilterPop) {
        filterData = response;
        fillFilterUi();
        if (openFilterPop) {
            switch (chooseConfigType) {
                case CONFIG_TYPE_CAMPUS:
                    showFilterPop(getOptionFilter(), campusId, viewDataBinding.ivCampusDrop, viewDataBinding.tvCampus);
                    break;
                case CONFIG_TYPE_SUBJECT:
                    showFilterPop(getOptionFilter(), subject, viewDataBinding.ivSubjectDrop, viewDataBinding.tvSubject);
                    break;
                case CONFIG_TYPE_SEASON:
                    showFilterPop(getOptionFilter(), season, viewDataBinding.ivSeasonDrop, viewDataBinding.tvSeason);
                    break;
                case CONFIG_TYPE_PROJECT:
                    showFilterPop(getOptionFilter(), type, viewDataBinding.ivTypeDrop, viewDataBinding.tvType);
                    break;
                case CONFIG_TYPE_WEEK_DAY:
                    showTimeFilterPop(viewDataBinding.ivTimeDrop, viewDataBinding.tvTime);
                default:
                    break;
            }
        }
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> response) {
        this.gradeData = response;
        actionClickGrade();
    }

    @Override
    public void onAttendTimeDataGetSuccess(List<ResponseClassFilterData.ConfigItem> response) {
        secondTimeData = response;
        if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
            timeFilterPopWindow.setNewTimeData(secondTimeData, null);
        }
    }

    @Override
    public void onLoadMore(List<CourseCardData> list) {
        classChooseCourseRvAdapter.addData(list);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Tapping a card opens the course detail for that card's product id.
            CourseDetailActivity.Companion.openAct(ClassChooseActivity.this, classChooseCourseRvAdapter.getItem(position).getProductId());
        }
    };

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

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The filter buttons follow one pattern. Tapping the button whose pop-up is open
            // closes it and stops, while any other tap closes at most one open pop-up (the else-if
            // chain stops at the first), records its config type and then opens or fetches.
            switch (v.getId()) {
                // Search closes all three pop-ups and opens the search screen with the current
                // grade.
                case R.id.ll_search:
                    if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    }
                    if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                        timeFilterPopWindow.dismiss();
                    }
                    if (multiFilterPopWindow != null && multiFilterPopWindow.isShowing()) {
                        multiFilterPopWindow.dismiss();
                    }
                    ClassSearchActivity.openAct(ClassChooseActivity.this, currentGrade.getValue(), currentGrade.getLabel(), null);
                    break;
                case R.id.ll_multi_filter:
                    // The multi-filter button toggles its own pop-up. Otherwise it closes one
                    // other pop-up before opening.
                    if (multiFilterPopWindow != null && multiFilterPopWindow.isShowing()) {
                        multiFilterPopWindow.dismiss();
                        return;
                    } else if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    } else if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                        timeFilterPopWindow.dismiss();
                    }
                    showMultiFilterPop();
                    break;
                // The grade button closes only the single-group pop-up before showing the grade
                // dialog.
                case R.id.ll_grade:
                    if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    }
                    actionClickGrade();
                    break;
                case R.id.ll_subject:
                    if (CONFIG_TYPE_SUBJECT.equals(chooseConfigType) && filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                        return;
                    } else if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    } else if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                        timeFilterPopWindow.dismiss();
                    } else if (multiFilterPopWindow != null && multiFilterPopWindow.isShowing()) {
                        multiFilterPopWindow.dismiss();
                    }
                    // chooseConfigType must be set before getFilterData, because
                    // onFilterDataGetSuccess reads it to decide which pop-up to open once the data
                    // arrives.
                    chooseConfigType = CONFIG_TYPE_SUBJECT;
                    if (filterData == null || filterData.size() < 1) {
                        getFilterData();
                    } else {
                        showFilterPop(getOptionFilter(), subject, viewDataBinding.ivSubjectDrop, viewDataBinding.tvSubject);
                    }

                    break;
                case R.id.ll_type:
                    if (CONFIG_TYPE_PROJECT.equals(chooseConfigType) && filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                        return;
                    } else if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    } else if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                        timeFilterPopWindow.dismiss();
                    } else if (multiFilterPopWindow != null && multiFilterPopWindow.isShowing()) {
                        multiFilterPopWindow.dismiss();
                    }
                    chooseConfigType = CONFIG_TYPE_PROJECT;
                    if (filterData == null || filterData.size() < 1) {
                        getFilterData();
                    } else {
                        showFilterPop(getOptionFilter(), type, viewDataBinding.ivTypeDrop, viewDataBinding.tvType);
                    }
                    break;
                case R.id.ll_season:
                    if (CONFIG_TYPE_SEASON.equals(chooseConfigType) && filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                        return;
                    } else if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    } else if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                        timeFilterPopWindow.dismiss();
                    } else if (multiFilterPopWindow != null && multiFilterPopWindow.isShowing()) {
                        multiFilterPopWindow.dismiss();
                    }
                    chooseConfigType = CONFIG_TYPE_SEASON;
                    if (filterData == null || filterData.size() < 1) {
                        getFilterData();
                    } else {
                        showFilterPop(getOptionFilter(), season, viewDataBinding.ivSeasonDrop, viewDataBinding.tvSeason);
                    }
                    break;
                case R.id.ll_time:
                    // The single-group pop-up is always closed first, then a second tap closes an
                    // open time pop-up. The multi-filter pop-up is not closed here.
                    if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    }
                    if (CONFIG_TYPE_WEEK_DAY.equals(chooseConfigType) && timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                        timeFilterPopWindow.dismiss();
                        return;
                    }
                    chooseConfigType = CONFIG_TYPE_WEEK_DAY;
                    if (filterData == null || filterData.size() < 1) {
                        getFilterData();
                    } else {
                        showTimeFilterPop(viewDataBinding.ivTimeDrop, viewDataBinding.tvTime);
                    }
                    break;
                case R.id.ll_campus:
                    if (CONFIG_TYPE_CAMPUS.equals(chooseConfigType) && filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                        return;
                    } else if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    } else if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                        timeFilterPopWindow.dismiss();
                    } else if (multiFilterPopWindow != null && multiFilterPopWindow.isShowing()) {
                        multiFilterPopWindow.dismiss();
                    }
                    chooseConfigType = CONFIG_TYPE_CAMPUS;
                    if (filterData == null || filterData.size() < 1) {
                        getFilterData();
                    } else {
                        showFilterPop(getOptionFilter(), campusId, viewDataBinding.ivCampusDrop, viewDataBinding.tvCampus);
                    }
                    break;
                case R.id.rl_back:
                    // Closes the single-group pop-up before finishing.
                    if (filterPopWindow != null && filterPopWindow.isShowing()) {
                        filterPopWindow.dismiss();
                    }
                    finish();
                    break;
            }
        }
    };

    private HomeGradeDialog.OnGradeSelectListener gradeSelectListener = new HomeGradeDialog.OnGradeSelectListener() {
        @Override
        public void onGradeSelect(ResponseGradeData.SysDictVosBean gradeBean) {
            // The grade comparison is null-safe, and picking the same grade changes nothing. For
            // example, going from "3" to "3" skips the refresh, while going from "3" to "4" adopts
            // the dialog's bean and refreshes.
            if (currentGrade.getValue() == null ? gradeBean.getValue() != null : !currentGrade.getValue().equals(gradeBean.getValue())) {
                currentGrade = gradeBean;
                fillGradeUi();
                getResultData(true);
            }
        }
    };

    private TimeFilterPopWindow.OnTimeFilterSelectListener timeFilterSelectListener = new TimeFilterPopWindow.OnTimeFilterSelectListener() {
        @Override
        public void onTimeSelect(ResponseClassFilterData.ConfigItem configItem, ArrayList<String> weekDayList) {
            // Nothing picked becomes "" and an empty list, which MultiFilterPopWindow accepts.
            weekDay = configItem == null ? "" : configItem.getConfigItemId();
            weekDayTypes = weekDayList == null ? new ArrayList<>() : weekDayList;
            // An empty weekDay restores the hint. Otherwise the label is the item name plus "..."
            // whenever weekDayList is non-null, so an item named Morning shows "Morning...".
            if (TextUtils.isEmpty(weekDay)) {
                //未选择时段
                viewDataBinding.tvTime.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_invalid, null));
                viewDataBinding.tvTime.setText("上课时段");
                AppUtils.cleanTextViewMedium(viewDataBinding.tvTime);
            } else {
                viewDataBinding.tvTime.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_valid, null));
                viewDataBinding.tvTime.setText(configItem.getConfigItemName() + (weekDayList == null ? "" : "..."));
                AppUtils.setTextViewMedium(viewDataBinding.tvTime);
            }
            getResultData(true);
        }

        @Override
        public void onWeekSelect(String week) {
            // Loads the time slots for the chosen week in the user's city and grade, and they
            // arrive through onAttendTimeDataGetSuccess.
            viewModel.getAttendTime(cityId, week, currentGrade.getValue());
        }
    };

    private MultiFilterPopWindow.OnMultiFilterSelectListener onMultiSelectListener = new MultiFilterPopWindow.OnMultiFilterSelectListener() {
        @Override
        public void onMultiFilterSelect(HashMap<String, String> map, String weekDay, ArrayList<String> weekDayTypes, boolean hasFilter) {
            // putAll merges, so a config type missing from the map keeps its earlier selection.
            multiFilterContentSelectIds.putAll(map);
            if (hasFilter) {
                // The filter button is highlighted only when the pop-up reports an active filter.
                viewDataBinding.tvFilter.setMedium(true);
                viewDataBinding.tvFilter.setTextColor(getColor(R.color.color_common_green_text));
                viewDataBinding.ivFilter.setImageResource(R.drawable.icon_filter_class_select);
            } else {
                viewDataBinding.tvFilter.setMedium(false);
                viewDataBinding.tvFilter.setTextColor(getColor(R.color.color_666666));
                viewDataBinding.ivFilter.setImageResource(R.drawable.icon_filter_class_unselect);
            }
            // The pop-up's week values replace the activity's, so the next time pop-up starts from
            // them too.
            ClassChooseActivity.this.weekDayTypes = weekDayTypes;
            ClassChooseActivity.this.weekDay = weekDay;
            if (filterParams == null) {
                filterParams = new HashMap<>();
            }
            // Every picked group, including those with no bar button, goes into the request under
            // its own key.
            for (String key : map.keySet()) {
                filterParams.put(key, map.get(key));
            }
            // The pop-up's 类型 group and the 类型 button hold one value; its "-1" (全部类型) shows the hint.
            type = map.get(CONFIG_TYPE_PROJECT);
            // If the map lacks the type key, type becomes null. That shows the hint, and
            // getResultData then leaves the earlier type entry in filterParams.
            setSelectFilterText("-1".equals(type) ? null : type, getConfigItemName(CONFIG_TYPE_PROJECT, type), "类型", viewDataBinding.tvType);
            getResultData(true);
        }
    };

    private FilterPopWindow.OnFilterSelectListener onFilterSelectListener = new FilterPopWindow.OnFilterSelectListener() {
        @Override
        public void onFilterSelect(ResponseClassFilterData.ConfigItem filterName, ResponseClassFilterData.ConfigItem tagName) {
            // chooseConfigType decides which field the picked item sets, and no case handles the
            // week-day type. filterName, the first-level item, is read only for campus.
            switch (chooseConfigType) {
                case CONFIG_TYPE_PROJECT:
                    type = tagName.getConfigItemId();
                    multiFilterContentSelectIds.put(CONFIG_TYPE_PROJECT, type);
                    setSelectFilterText(type, tagName.getConfigItemName(), "类型", viewDataBinding.tvType);
                    break;
                case CONFIG_TYPE_SUBJECT:
                    subject = tagName.getConfigItemId();
                    setSelectFilterText(subject, tagName.getConfigItemName(), "科目", viewDataBinding.tvSubject);
                    break;
                case CONFIG_TYPE_SEASON:
                    season = tagName.getConfigItemId();
                    setSelectFilterText(season, tagName.getConfigItemName(), "季度", viewDataBinding.tvSeason);
                    break;
                case CONFIG_TYPE_CAMPUS:
                    // Campus has two levels. For example, adminOrganId "A" with an empty campusId
                    // sets campusId to null, shows A's name, and sends adminOrganIds=A without
                    // campusId.
                    adminOrganId = filterName.getConfigItemId();
                    campusId = tagName.getConfigItemId();
                    if (TextUtils.isEmpty(adminOrganId)) {
                        adminOrganId = null;
                        campusId = null;
                        // 全部 一个都没选
                        setSelectFilterText(null, null, "校区", viewDataBinding.tvCampus);
                    } else {
                        if (TextUtils.isEmpty(campusId)) {
                            campusId = null;
                            //选了一级
                            setSelectFilterText(adminOrganId, filterName.getConfigItemName(), "校区", viewDataBinding.tvCampus);
                        } else {
                            //选了二级
                            setSelectFilterText(campusId, tagName.getConfigItemName(), "校区", viewDataBinding.tvCampus);
                        }
                    }
                    break;
            }
            getResultData(true);
        }
    };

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseFull(CourseFullEvent event) {
        if (classChooseCourseRvAdapter != null) {
            classChooseCourseRvAdapter.deleteItem(event.getProductId());
        }
    }
}

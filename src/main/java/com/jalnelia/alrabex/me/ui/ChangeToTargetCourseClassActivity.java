/*
 * Shows the list of classes a student can move into from an origin class, with a filter bar,
 * pull-to-refresh and paging. openAct passes four values as extras, and init reads them into a
 * shared query map before the first refresh. The activity implements the view model's view
 * interface, so results arrive in onRefresh, onLoadMore and showRefreshEmpty. The params map is
 * the only query state: every filter popup writes its key into it and then calls refreshData, and
 * load-more reuses the same map. The filter bar is built once from server configs on the first
 * non-empty refresh, and tapping a row's child view opens the confirmation screen with that row's
 * class id.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnelia.base.activity.MvvmBasePageActivity;
import com.jalnelia.custom.bean.ResponseAllReadyData;
import com.jalnelia.custom.bean.ResponseChangeToTargetClassData;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.ChangeToTargetCourseClassRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityChangeToTargetClassBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.me.ui.activity.ChangeCourseConfirmActivity;
import com.jalnelia.alrabex.me.viewmodel.ChangeToTargetCourseClassViewModel;
import com.jalnelia.alrabex.popwindow.FilterPopWindow;
import com.jalnelia.alrabex.popwindow.TeacherFilterPopWindow;
import com.jalnelia.alrabex.popwindow.TimeFilterPopWindow;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IChangeToTargetView so the view model can hand refresh, load-more and empty results
 * back to this screen.
 */
public class ChangeToTargetCourseClassActivity extends MvvmBasePageActivity<ActivityChangeToTargetClassBinding, ChangeToTargetCourseClassViewModel> implements ChangeToTargetCourseClassViewModel.IChangeToTargetView {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private ChangeToTargetCourseClassRvAdapter toTargetClassRvAdapter;
    /**
     * All four are read from intent extras in init; originClassId and classSequence also go into
     * the query, while orderId and seqNumber are only forwarded to the confirmation screen.
     */
    private String originClassId, classSequence, orderId, seqNumber;
    /**
     * Query sent on every refresh and load-more and edited by each filter popup; putting null
     * under a key clears that filter. Values are Strings, except "week_day_type", which holds an
     * ArrayList<String>.
     */
    private Map<String, Object> params;
    private TeacherFilterPopWindow teacherFilterPopWindow;
    private TimeFilterPopWindow timeFilterPopWindow;
    private FilterPopWindow filterPopWindow;
    /**
     * Filter cell whose popup was opened last; together with the popup-showing check it lets a
     * second tap on the same cell close the popup instead of reopening it. It is reset to null on
     * every refresh.
     */
    private View lastClickedFilterView;
    /**
     * Filter definitions taken from the first non-empty refresh; while null, addFilterItem does
     * nothing and no filter cells exist.
     */
    private List<ResponseClassFilterData> configs;
    /**
     * May be null, in which case the query's studentId is an empty string.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_to_target_class;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        // The title view id comes from the com.velnovio.video R class rather than this module's R.
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("选择调入班级");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The load-state host starts as llContent; onRefresh moves it to srl once the first
        // non-empty page arrives.
        setLoadSir(viewDataBinding.llContent);
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows are supplied by onRefresh and appended by onLoadMore.
        toTargetClassRvAdapter = new ChangeToTargetCourseClassRvAdapter(R.layout.item_change_to_target_course_class, null);
        toTargetClassRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        viewDataBinding.rvCourse.setAdapter(toTargetClassRvAdapter);
        viewDataBinding.srl.setOnRefreshListener(onRefreshListener);
        viewDataBinding.srl.setOnLoadMoreListener(onLoadMoreListener);
        mainUser = StudentListCompareUtil.getMainUser();
        originClassId = getIntent().getStringExtra(EXTRA_ORIGIN_CLASS_ID);
        classSequence = getIntent().getStringExtra(EXTRA_CLASS_SEQUENCE);
        orderId = getIntent().getStringExtra(EXTRA_ORIGIN_ORDER_ID);
        seqNumber = getIntent().getStringExtra(EXTRA_ORIGIN_SEQ_NUM);
        // The map must be filled before refreshData, because refreshData sends it as it stands.
        params = new HashMap<>();
        params.put("originClassId", originClassId);
        params.put("classSequence", classSequence);
        params.put("studentId", mainUser == null ? "" : mainUser.getStudentId());
        params.put("findFlag","adjustClass");
        refreshData();
    }

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The tapped row supplies the target class id; the origin ids, order id and sequence
            // number come from this screen's extras.
            ResponseAllReadyData responseAllReadyData = toTargetClassRvAdapter.getItem(position);
            ChangeCourseConfirmActivity.openAct(ChangeToTargetCourseClassActivity.this, originClassId, classSequence, responseAllReadyData.getClassId(), orderId, seqNumber);

        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshData();
        }
    };


    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreData();
        }
    };

    /**
     * Clearing lastClickedFilterView means the next tap on any filter cell opens its popup. Each
     * refresh shows the loading dialog and sends the current params.
     */
    private void refreshData() {
        lastClickedFilterView = null;
        showLoadingDialog();
        viewModel.refresh(params);
    }

    /**
     * Sends the same params as refresh, so the next page keeps the filters currently applied.
     */
    private void loadMoreData() {
        showLoadingDialog();
        viewModel.loadMore(params);
    }

    /**
     * Removes old cells, then adds one equal-weight cell per config whose tag is its index into
     * configs, which the click listener uses to look the config up again.
     */
    private void addFilterItem() {
        if (configs == null)
            return;
        viewDataBinding.llFilter.removeAllViews();
        for (int i = 0; i < configs.size(); i++) {
            ResponseClassFilterData filters = configs.get(i);
            View view = View.inflate(this, R.layout.item_class_filter, null);
            // This local params shadows the query field; it only holds layout params for the cell.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1f;
            TextView textView = view.findViewById(R.id.tv_filter);
            textView.setText(filters.getConfigName());
            view.setTag(i);
            view.setOnClickListener(onClickListener);
            viewDataBinding.llFilter.addView(view, params);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Whether any popup is open must be captured before the dismissals below change
            // isShowing. Example: the popup from cell A is open and A is tapped, so popShowing is
            // true and v equals the last cell; the popup is only dismissed and the last cell is
            // reset. Tapping B instead dismisses A's popup and opens B's.
            boolean popShowing = (filterPopWindow != null && filterPopWindow.isShowing())
                    || (timeFilterPopWindow != null && timeFilterPopWindow.isShowing())
                    || (teacherFilterPopWindow != null && teacherFilterPopWindow.isShowing());
            if (filterPopWindow != null && filterPopWindow.isShowing()) {
                filterPopWindow.dismiss();
            }

            if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                timeFilterPopWindow.dismiss();
            }

            if (teacherFilterPopWindow != null && teacherFilterPopWindow.isShowing()) {
                teacherFilterPopWindow.dismiss();
            }
            // Tapping the same cell after its popup was closed some other way gives popShowing
            // false, so the popup reopens.
            if (v != lastClickedFilterView || !popShowing) {
                int tag = (int) v.getTag();
                ResponseClassFilterData filters = configs.get(tag);
                TextView textView = v.findViewById(R.id.tv_filter);
                View viewDrop = v.findViewById(R.id.iv_filter_drop);
                // The config type picks the popup: "week_day_type" opens the time popup,
                // "teacherId" the teacher popup, and any other type the generic popup.
                if (filters.getConfigType().equals("week_day_type")) {
                    showTimeFilterPop(viewDrop, textView, filters);
                } else if (filters.getConfigType().equals("teacherId")) {
                    showTeacherFilterPop(viewDrop, textView, filters);
                } else {
                    showFilterPop(filters, viewDrop, textView);
                }
                lastClickedFilterView = v;
            } else {
                lastClickedFilterView = null;
            }
        }
    };

    /**
     * Builds a new generic popup each time, preselected with the value currently stored in params
     * under the config type key.
     */
    private void showFilterPop(final ResponseClassFilterData filters, final View viewDrop, final TextView textView) {
        String itemId = (String) params.get(filters.getConfigType());
        //地区选择
        if ("campusId".equals(filters.getConfigType())) {
            String adminOrganIds = (String) params.get("adminOrganIds");
            filterPopWindow = new FilterPopWindow(this, filters, true, adminOrganIds, itemId);
            filterPopWindow.setFilterSelectListener(new FilterPopWindow.OnFilterSelectListener() {
                @Override
                public void onFilterSelect(ResponseClassFilterData.ConfigItem parentItem, ResponseClassFilterData.ConfigItem childItem) {
                    // A null parent changes nothing and triggers no refresh.
                    if (parentItem != null) {
                        String itemConfigName;
                        int color;
                        // An empty parent id clears both keys and restores the filter name in the
                        // invalid color.
                        if (TextUtils.isEmpty(parentItem.getConfigItemId())) { //取消选择
                            itemConfigName = filters.getConfigName();
                            color = getResources().getColor(R.color.color_choose_class_filter_text_invalid);
                            params.put(filters.getConfigType(), null);
                            params.put("adminOrganIds", null);
                        } else { //二级选择
                            // A parent with an empty child id keeps only the region: adminOrganIds
                            // is set, the campus key is cleared, and the label shows the parent's
                            // name in the valid color.
                            if (TextUtils.isEmpty(childItem.getConfigItemId())) { //一级
                                itemConfigName = parentItem.getConfigItemName();
                                params.put(filters.getConfigType(), null);
                            } else {
                                itemConfigName = childItem.getConfigItemName();
                                params.put(filters.getConfigType(), childItem.getConfigItemId());
                            }
                            color = getResources().getColor(R.color.color_choose_class_filter_text_valid);
                            params.put("adminOrganIds", parentItem.getConfigItemId());
                        }
                        textView.setText(itemConfigName);
                        textView.setTextColor(color);
                        refreshData();
                    }
                }
            });
        } else {
            filterPopWindow = new FilterPopWindow(this, filters, false, itemId);
            filterPopWindow.setFilterSelectListener(new FilterPopWindow.OnFilterSelectListener() {
                @Override
                public void onFilterSelect(ResponseClassFilterData.ConfigItem parentItem, ResponseClassFilterData.ConfigItem childItem) {
                    String itemConfigName;
                    int color;
                    // Single-level filters: an empty child id clears the key and resets the label;
                    // otherwise the child's id and name are applied.
                    if (TextUtils.isEmpty(childItem.getConfigItemId())) { //取消选择
                        itemConfigName = filters.getConfigName();
                        color = getResources().getColor(R.color.color_choose_class_filter_text_invalid);
                        params.put(filters.getConfigType(), null);
                    } else {
                        itemConfigName = childItem.getConfigItemName();
                        color = getResources().getColor(R.color.color_choose_class_filter_text_valid);
                        params.put(filters.getConfigType(), childItem.getConfigItemId());
                    }
                    textView.setText(itemConfigName);
                    textView.setTextColor(color);
                    refreshData();
                }
            });
        }

        // The popup hangs below the whole filter bar; the cell's arrow turns when it opens and
        // turns back on dismiss.
        filterPopWindow.showAsDropDown(viewDataBinding.llFilter);
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
            }
        });
    }

    private void showTeacherFilterPop(final View viewDrop, final TextView textView, final ResponseClassFilterData filterData) {
        // It reaches here only for config type "teacherId", so it reads and writes the same params
        // key.
        String teacherId = (String) params.get("teacherId");
        teacherFilterPopWindow = new TeacherFilterPopWindow(this, filterData, teacherId);
        teacherFilterPopWindow.setFilterSelectListener(new TeacherFilterPopWindow.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(ResponseClassFilterData.ConfigItem item) {
                String itemConfigName;
                int color;
                if (TextUtils.isEmpty(item.getConfigItemId())) { //取消选择
                    itemConfigName = filterData.getConfigName();
                    color = getResources().getColor(R.color.color_choose_class_filter_text_invalid);
                    params.put(filterData.getConfigType(), null);
                } else {
                    itemConfigName = item.getConfigItemName();
                    color = getResources().getColor(R.color.color_choose_class_filter_text_valid);
                    params.put(filterData.getConfigType(), item.getConfigItemId());
                }
                textView.setText(itemConfigName);
                textView.setTextColor(color);
                refreshData();
            }
        });
        teacherFilterPopWindow.showAsDropDown(viewDataBinding.llFilter);
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        teacherFilterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
            }
        });
    }

    private void showTimeFilterPop(final View viewDrop, final TextView textView, ResponseClassFilterData data) {
        // The selected time slot is kept under "weekDay" and the weekday list under
        // "week_day_type"; both are passed in to preselect the popup.
        String itemId = (String) params.get("weekDay");
        ArrayList<String> weekDayTypes = (ArrayList<String>) params.get("week_day_type");
        timeFilterPopWindow = new TimeFilterPopWindow(this, data, itemId, null, weekDayTypes, false);
        timeFilterPopWindow.setOnTimeFilterSelectListener(new TimeFilterPopWindow.OnTimeFilterSelectListener() {
            @Override
            public void onWeekSelect(String type) {
            }

            @Override
            public void onTimeSelect(ResponseClassFilterData.ConfigItem item, ArrayList<String> weekdays) {
                // A null item clears weekDay, and the weekday list is stored as given, including
                // null.
                params.put("weekDay", item == null ? null : item.getConfigItemId());
                params.put("week_day_type", weekdays);
                if (item != null && !TextUtils.isEmpty(item.getConfigItemId())) {
                    int color = getResources().getColor(R.color.color_choose_class_filter_text_valid, null);
                    textView.setTextColor(color);
                    // A non-null weekday list adds "..." to the label; for example, a slot named
                    // Morning with a list shows "Morning...".
                    textView.setText(item.getConfigItemName() + (weekdays == null ? "" : "..."));
                } else {
                    int color = getResources().getColor(R.color.color_choose_class_filter_text_invalid, null);
                    textView.setTextColor(color);
                    // The cleared label is a fixed text rather than the config's name, unlike the
                    // other filters.
                    textView.setText("上课时段");
                }
                refreshData();
            }
        });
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
     * Extra keys shared by openAct, which writes them, and init, which reads them.
     */
    public static final String EXTRA_ORIGIN_CLASS_ID = "extra_origin_class_id";
    public static final String EXTRA_CLASS_SEQUENCE = "extra_class_sequence";
    public static final String EXTRA_ORIGIN_SEQ_NUM = "extra_class_sequence_number";
    public static final String EXTRA_ORIGIN_ORDER_ID = "extra_old_order_id";

    /**
     * Callers supply all four values; a missing extra reads back as null in init.
     */
    public static void openAct(Context context, String originClassId, String classSequence, String orderId, String seqNumber) {
        Intent intent = new Intent(context, ChangeToTargetCourseClassActivity.class);
        intent.putExtra(EXTRA_ORIGIN_CLASS_ID, originClassId);
        intent.putExtra(EXTRA_CLASS_SEQUENCE, classSequence);
        intent.putExtra(EXTRA_ORIGIN_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ORIGIN_SEQ_NUM, seqNumber);
        context.startActivity(intent);
    }

    @Override
    public void showRefreshEmpty() {
        // The custom text and image are set before the empty callback is shown.
        CallbackDataManager.INSTANCE.setCustomData("暂无数据～", R.mipmap.image_empty_default);
        if (mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }

        // Passes false to stopRefreshView when the result is empty.
        stopRefreshView(false);
    }

    @Override
    protected ChangeToTargetCourseClassViewModel getViewModel() {
        // Returns a new view model instance on each call.
        return new ChangeToTargetCourseClassViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return viewDataBinding.srl;
    }

    /**
     * The filter bar is built only once, on the first refresh that returns rows; an empty first
     * result leaves configs null, so a later non-empty refresh still builds it. The list is then
     * replaced, even when rdata is null.
     */
    @Override
    public void onRefresh(ResponseChangeToTargetClassData data) {
        List<ResponseAllReadyData> rdata = data.getCommonPage() == null ? null : data.getCommonPage().getList();
        if (configs == null && rdata != null && rdata.size() > 0) {
            configs = data.getConfigItemVos();
            addFilterItem();
            // Once rows exist, the content is shown and the load-state host moves from llContent
            // to the refresh layout.
            showContent(false);
            setLoadSir(viewDataBinding.srl);
        }

        toTargetClassRvAdapter.setList(rdata);
    }

    @Override
    public void onLoadMore(ResponseChangeToTargetClassData data) {
        // Appends the new page to the rows already shown, unlike onRefresh, which replaces them.
        List<ResponseAllReadyData> rdata = data.getCommonPage().getList();
        toTargetClassRvAdapter.addData(rdata);
    }
}

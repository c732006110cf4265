/*
 * Lists the classes a student can move into from an origin class and starts the transfer check for
 * a chosen one. The origin class id and order id arrive as intent extras and go into the shared
 * params map. Every load, first page or next page, sends the whole map to the view model. The view
 * model answers through the IChangeToTargetView callbacks below. Filter tabs are built from the
 * first non-empty result; each tab opens a popup that writes its choice into params and reloads.
 * Tapping a class item runs a check; if it passes, a notice dialog is shown whose confirmation
 * opens ChangeClassConfirmActivity.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.jalnelia.custom.bean.ResponseChangeClassCheckData;
import com.jalnelia.custom.bean.ResponseChangeToTargetClassData;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.dialog.DefaultAlertDialog;
import com.jalnelia.custom.dialog.NotificationDialog;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.ChangeToTargetClassRvAdapter;
import com.jalnelia.alrabex.databinding.ActivityChangeToTargetClassBinding;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.me.viewmodel.ChangeToTargetClassViewModel;
import com.jalnelia.alrabex.popwindow.FilterPopWindow;
import com.jalnelia.alrabex.popwindow.TeacherFilterPopWindow;
import com.jalnelia.alrabex.popwindow.TimeFilterPopWindow;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChangeToTargetClassActivity extends MvvmBasePageActivity<ActivityChangeToTargetClassBinding, ChangeToTargetClassViewModel> implements ChangeToTargetClassViewModel.IChangeToTargetView {

    /**
     * Intent keys shared by openAct and init; both use the constants, so the key text itself can
     * change as long as both sides keep using them.
     */
    public final static String EXTRA_ORIGIN_CLASS_ID = "extra_origin_class_id";
    /**
     * The stored key text differs from the constant's name, so callers must always go through the
     * constant rather than typing the text.
     */
    public final static String EXTRA_ORIGIN_ORDER_ID = "extra_old_order_id";

    private RelativeLayout rl_back;
    private TextView tv_title;
    /**
     * Query sent with every refresh and load-more, so paging keeps the current filters. A filter
     * is cleared by putting null under its key rather than removing the key; originClassId and
     * studentId are set once in init.
     */
    private Map<String, Object> params;
    private ChangeToTargetClassRvAdapter toTargetClassRvAdapter;
    private String originClassId;//原班级id
    private String originOrderId;//原订单id
    private FilterPopWindow filterPopWindow;
    private TimeFilterPopWindow timeFilterPopWindow;
    private TeacherFilterPopWindow teacherFilterPopWindow;
    /**
     * Filter definitions from the server. They stay null until the first refresh that returns
     * classes, and no filter tabs exist before then.
     */
    private List<ResponseClassFilterData> configs;
    /**
     * The filter tab whose popup is currently open, or null. onClick uses it to tell a tap that
     * should close a popup from one that should open one.
     */
    private View lastClickedFilterView;
    /**
     * Kept as fields so that a second result arriving while a dialog is still visible does not
     * open a duplicate dialog.
     */
    private DefaultAlertDialog checkFailDialog;
    private NotificationDialog checkSuccessDialog;
    /**
     * May be null; every use falls back to an empty student id instead.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    /**
     * Only entry point shown; the new screen reads both values back in init under the same keys.
     */
    public static void openAct(Context mContext, String originClassId, String originOrderId) {
        Intent intent = new Intent(mContext, ChangeToTargetClassActivity.class);
        intent.putExtra(EXTRA_ORIGIN_CLASS_ID, originClassId);
        intent.putExtra(EXTRA_ORIGIN_ORDER_ID, originOrderId);
        mContext.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        // Alpha 0 makes the status bar fully transparent over the layout, and light mode switches
        // the bar to dark icons for a light background.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 点击班级item，校验能否转入该班级
     */
    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            showLoadingDialog();
            // Sends the tapped item's class id and the student id; this activity handles the
            // answer in onCheckFail or onCheckDataGetSuccess. The loading dialog is shown before
            // the call so the user cannot tap again while the check runs.
            viewModel.changeClassCheck(toTargetClassRvAdapter.getItem(position).getClassId(), mainUser == null ? "" : mainUser.getStudentId());
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A pull-to-refresh reloads from the first page with the current params, and so with
            // the current filters.
            refreshData();
        }
    };
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Loads the next page with the same params, so the filters stay in force while paging.
            loadMoreData();
        }
    };

    /**
     * Runs in a fixed order: views and the adapter are wired first, then params is built from the
     * intent and the main user, and only then is the first refresh requested.
     */
    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(v -> finish());

        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("转入目标班级");
        // The load state first covers llContent, the filter bar included; onRefresh later moves it
        // to the refresh layout once classes exist.
        setLoadSir(((ActivityChangeToTargetClassBinding) viewDataBinding).llContent);

        ((ActivityChangeToTargetClassBinding) viewDataBinding).rvCourse.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; onRefresh fills the list and onLoadMore appends to it.
        toTargetClassRvAdapter = new ChangeToTargetClassRvAdapter(R.layout.item_change_to_target_class_course, null);
        toTargetClassRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        ((ActivityChangeToTargetClassBinding) viewDataBinding).rvCourse.setAdapter(toTargetClassRvAdapter);

        ((ActivityChangeToTargetClassBinding) viewDataBinding).srl.setOnRefreshListener(onRefreshListener);
        ((ActivityChangeToTargetClassBinding) viewDataBinding).srl.setOnLoadMoreListener(onLoadMoreListener);

        //获得当前用户
        mainUser = StudentListCompareUtil.getMainUser();
        originClassId = getIntent().getStringExtra(EXTRA_ORIGIN_CLASS_ID);
        originOrderId = getIntent().getStringExtra(EXTRA_ORIGIN_ORDER_ID);
        // A fresh map is built on each init, so filter choices do not outlive the activity.
        params = new HashMap<>();
        params.put("originClassId", originClassId);
        params.put("studentId", mainUser == null ? "" : mainUser.getStudentId());
        refreshData();
    }

    private void refreshData() {
        // Clears the open-tab marker so that, after any reload, the next tap on any tab opens its
        // popup instead of being taken as a close.
        lastClickedFilterView = null;
        showLoadingDialog();
        viewModel.refresh(params);
    }

    private void loadMoreData() {
        showLoadingDialog();
        viewModel.loadMore(params);
    }

    /**
     * Builds one tab per filter config. The old tabs are removed first so a second call does not
     * duplicate them.
     */
    private void addFilterItem() {
        if (configs != null) {
            ((ActivityChangeToTargetClassBinding) viewDataBinding).llFilter.removeAllViews();
            for (int i = 0; i < configs.size(); i++) {
                ResponseClassFilterData data = configs.get(i);
                View view = View.inflate(this, R.layout.item_class_filter, null);
                // A width of wrap_content with weight 1 lets the tabs share the bar evenly; the
                // 40dp height goes through AutoSizeUtils so it scales with the screen.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.dp2px(this, 40));
                layoutParams.weight = 1f;
                TextView textFilter = view.findViewById(R.id.tv_filter);
                textFilter.setText(data.getConfigName());
                // The tag is the tab's index into configs, which onClick reads back. For example,
                // three configs give three tabs tagged 0, 1 and 2.
                view.setTag(i);
                view.setOnClickListener(onClickListener);
                ((ActivityChangeToTargetClassBinding) viewDataBinding).llFilter.addView(view, layoutParams);
            }
        }
    }

    /**
     * 点击筛选
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Captured before the dismisses below, because each popup's dismiss listener resets
            // lastClickedFilterView to null. Without the copy, the toggle test would see null and
            // reopen the popup that was just closed.
            View openedFilterView = lastClickedFilterView;
            // All three popup kinds are closed first, so at most one filter popup is ever open.
            if (filterPopWindow != null && filterPopWindow.isShowing()) {
                filterPopWindow.dismiss();
            }
            if (timeFilterPopWindow != null && timeFilterPopWindow.isShowing()) {
                timeFilterPopWindow.dismiss();
            }
            if (teacherFilterPopWindow != null && teacherFilterPopWindow.isShowing()) {
                teacherFilterPopWindow.dismiss();
            }

            // Tapping the tab whose popup was open only closes it. Tap tab 0: it opens and is
            // remembered. Tap tab 0 again: it closes, the marker becomes null, and nothing
            // reopens.
            if (view != openedFilterView) {
                int index = (int) view.getTag();
                ResponseClassFilterData data = configs.get(index);

                TextView textFilter = view.findViewById(R.id.tv_filter);
                ImageView viewDrop = view.findViewById(R.id.iv_filter_drop);

                // The popup kind is chosen by config type: "week_day_type" opens the time popup,
                // "teacherId" the teacher popup, and every other type the generic list popup.
                if (data.getConfigType().equals("week_day_type"))//选择时段
                    showTimeFilterPop(viewDrop, textFilter, data);
                else if (data.getConfigType().equals("teacherId"))//选择老师
                    showTeacherFilterPop(viewDrop, textFilter, data);
                else
                    showFilterPop(data, viewDrop, textFilter);

                // Set after the popup is shown; the popup's dismiss listener clears it again.
                lastClickedFilterView = view;
            } else {
                lastClickedFilterView = null;
            }
        }
    };

    /**
     * 显示校区和课程类型筛选弹窗
     */
    private void showFilterPop(ResponseClassFilterData data, final ImageView viewDrop, TextView textFilter) {
        // The value already stored under this config's key is passed in so the popup can mark the
        // current choice.
        String idSelected = (String) params.get(data.getConfigType());
        // Campus filtering has two levels. configItem is the top-level organisation, kept under
        // "adminOrganIds", and configSubItem is the campus kept under the config's own key.
        if ("campusId".equals(data.getConfigType())) {
            String campusIds = (String) params.get("adminOrganIds");
            filterPopWindow = new FilterPopWindow(this, data, true, campusIds, idSelected);
            filterPopWindow.setFilterSelectListener(new FilterPopWindow.OnFilterSelectListener() {
                @Override
                public void onFilterSelect(ResponseClassFilterData.ConfigItem configItem, ResponseClassFilterData.ConfigItem configSubItem) {
                    // A null top-level choice changes nothing and triggers no reload.
                    if (configItem != null) {
                        String filterName = "";
                        int colorId = -1;
                        // An empty top-level id means "all", so both keys are cleared and the tab
                        // goes back to its config name in the inactive colour.
                        if (TextUtils.isEmpty(configItem.getConfigItemId())) {//如果选择的是【全部课程】或者【全部课程类型】
                            filterName = data.getConfigName();
                            colorId = getResources().getColor(R.color.color_choose_class_filter_text_invalid);
                            params.put(data.getConfigType(), null);
                            params.put("adminOrganIds", null);
                        } else {
                            // With a top level chosen but an empty sub id, the tab shows the
                            // top-level name. The campus key is cleared while adminOrganIds keeps
                            // the top-level id. If the top-level id is "x", the query ends up with
                            // adminOrganIds "x" and campusId null.
                            if (TextUtils.isEmpty(configSubItem.getConfigItemId())) {
                                filterName = configItem.getConfigItemName();
                                params.put(data.getConfigType(), null);
                            } else {
                                filterName = configSubItem.getConfigItemName();
                                params.put(data.getConfigType(), configSubItem.getConfigItemId());
                            }
                            colorId = getResources().getColor(R.color.color_choose_class_filter_text_valid);
                            params.put("adminOrganIds", configItem.getConfigItemId());
                        }
                        textFilter.setText(filterName);
                        textFilter.setTextColor(colorId);

                        refreshData();
                    }
                }
            });
        } else {
            // Single-level types look only at configSubItem; an empty id clears the key and
            // restores the default label.
            filterPopWindow = new FilterPopWindow(this, data, false, idSelected);
            filterPopWindow.setFilterSelectListener(new FilterPopWindow.OnFilterSelectListener() {
                @Override
                public void onFilterSelect(ResponseClassFilterData.ConfigItem configItem, ResponseClassFilterData.ConfigItem configSubItem) {
                    String filterName = "";
                    int colorId = -1;
                    if (TextUtils.isEmpty(configSubItem.getConfigItemId())) {//如果选择的是【全部课程】或者【全部课程类型】
                        filterName = data.getConfigName();
                        colorId = getResources().getColor(R.color.color_choose_class_filter_text_invalid);
                        params.put(data.getConfigType(), null);
                    } else {
                        filterName = configSubItem.getConfigItemName();
                        colorId = getResources().getColor(R.color.color_choose_class_filter_text_valid);
                        params.put(data.getConfigType(), configSubItem.getConfigItemId());
                    }
                    textFilter.setText(filterName);
                    textFilter.setTextColor(colorId);

                    refreshData();
                }
            });
        }
        // The popup drops below the whole filter bar rather than below the tab. The tab's arrow is
        // animated open here and closed again in the dismiss listener.
        filterPopWindow.showAsDropDown((((ActivityChangeToTargetClassBinding) viewDataBinding).llFilter));
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
                lastClickedFilterView = null;
            }
        });
    }

    /**
     * 显示老师下拉弹窗
     */
    private void showTeacherFilterPop(final ImageView viewDrop, final TextView textFilter, ResponseClassFilterData data) {
        // This popup opens only for the "teacherId" config type, so the key read here and
        // data.getConfigType() written below name the same entry.
        String teacherId = (String) params.get("teacherId");
        teacherFilterPopWindow = new TeacherFilterPopWindow(this, data, teacherId);
        teacherFilterPopWindow.setFilterSelectListener(new TeacherFilterPopWindow.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(ResponseClassFilterData.ConfigItem configItem) {
                String filterName = "";
                int colorId = -1;
                if (TextUtils.isEmpty(configItem.getConfigItemId())) {//如果选择的是【全部】
                    filterName = data.getConfigName();
                    colorId = getResources().getColor(R.color.color_choose_class_filter_text_invalid);
                    params.put(data.getConfigType(), null);
                } else {
                    filterName = configItem.getConfigItemName();
                    colorId = getResources().getColor(R.color.color_choose_class_filter_text_valid);
                    params.put(data.getConfigType(), configItem.getConfigItemId());
                }
                textFilter.setText(filterName);
                textFilter.setTextColor(colorId);

                refreshData();
            }
        });
        teacherFilterPopWindow.showAsDropDown((((ActivityChangeToTargetClassBinding) viewDataBinding).llFilter));
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        teacherFilterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
                lastClickedFilterView = null;
            }
        });
    }

    private void showTimeFilterPop(final ImageView viewDrop, final TextView textFilter, final ResponseClassFilterData data) {
        // Time filtering keeps two keys: "weekDay" for the single chosen item id and
        // "week_day_type" for the list of time types. Both are read back so the popup reopens with
        // the current choice.
        String weekDay = (String) params.get("weekDay");
        ArrayList<String> timeTypes = (ArrayList<String>) params.get("week_day_type");
        timeFilterPopWindow = new TimeFilterPopWindow(this, data, weekDay, null, timeTypes, false);
        timeFilterPopWindow.setOnTimeFilterSelectListener(new TimeFilterPopWindow.OnTimeFilterSelectListener() {

            @Override
            public void onTimeSelect(ResponseClassFilterData.ConfigItem timeConfigItem, ArrayList<String> timeTypes) {
                // Both keys are overwritten on every selection; a null item clears the weekday.
                params.put("weekDay", timeConfigItem == null ? null : timeConfigItem.getConfigItemId());
                params.put("week_day_type", timeTypes);

                // An active choice shows the item name plus "..." whenever a time-type list came
                // back. Otherwise the tab shows the fixed "上课时段" label, not the config name that
                // the other popups fall back to.
                if (timeConfigItem != null && !TextUtils.isEmpty(timeConfigItem.getConfigItemId())) {
                    textFilter.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_valid, null));
                    textFilter.setText(timeConfigItem.getConfigItemName() + (timeTypes == null ? "" : "..."));
                } else {
                    textFilter.setTextColor(getResources().getColor(R.color.color_choose_class_filter_text_invalid, null));
                    textFilter.setText("上课时段");
                }

                refreshData();
            }

            @Override
            public void onWeekSelect(String weeks) {
            }
        });
        timeFilterPopWindow.showAsDropDown((((ActivityChangeToTargetClassBinding) viewDataBinding).llFilter));
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        timeFilterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
                lastClickedFilterView = null;
            }
        });
    }

    @Override
    public void showRefreshEmpty() {
        // The empty text and image are set before the callback is shown, so the empty view picks
        // up this screen's content.
        CallbackDataManager.INSTANCE.setCustomData("暂无数据～", R.mipmap.image_empty_default);
        if (mLoadService != null)
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        // Ends the refresh animation; the false argument is passed straight to the base class.
        stopRefreshView(false);
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_to_target_class;
    }

    @Override
    protected ChangeToTargetClassViewModel getViewModel() {
        return new ChangeToTargetClassViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Hands the refresh layout to the base class, which drives its refresh and load-more
        // state.
        return ((ActivityChangeToTargetClassBinding) viewDataBinding).srl;
    }

    @Override
    public void onRefresh(ResponseChangeToTargetClassData data) {
        List<ResponseAllReadyData> datas = data.getCommonPage() == null ? null : data.getCommonPage().getList();
        if (configs == null && datas != null && datas.size() > 0) {
            // If the server sends no configs here, configs stays null and this setup runs again on
            // the next non-empty refresh.
            configs = data.getConfigItemVos();
            addFilterItem();
            showContent(false);
            // From now on the load state covers only the refresh layout, so a later empty result
            // hides the list while the filter bar stays usable.
            setLoadSir(((ActivityChangeToTargetClassBinding) viewDataBinding).srl);
        }
        // Replaces the whole list, so each filter change shows only the new first page.
        toTargetClassRvAdapter.setList(datas);
    }

    @Override
    public void onLoadMore(ResponseChangeToTargetClassData data) {
        // Appends the next page after the items already shown.
        toTargetClassRvAdapter.addData(data.getCommonPage().getList());
    }

    @Override
    public void onCheckFail(String content) {
        // Creates a new dialog only when none is showing, so repeated failures do not stack
        // dialogs. The server message is the title, under a single confirm button.
        if (checkFailDialog == null || !checkFailDialog.isShowing()) {
            checkFailDialog = new DefaultAlertDialog(this);
            checkFailDialog.setTitle(content);
            checkFailDialog.setOkContent("确认");
            checkFailDialog.setSingleBtn(true);
            checkFailDialog.show();
        }
    }

    @Override
    public void onCheckDataGetSuccess(ResponseChangeClassCheckData data, final String toClassId) {
        // The dialog is guarded the same way as the failure dialog. The title and body come from
        // the check response, and an empty body is passed as null.
        if (checkSuccessDialog == null || !checkSuccessDialog.isShowing()) {
            checkSuccessDialog = new NotificationDialog(this);
            checkSuccessDialog.setTitle(data.getSysConfTitle());
            checkSuccessDialog.setContent(TextUtils.isEmpty(data.getSysConfContent()) ? null : data.getSysConfContent(), false);
            checkSuccessDialog.setOkContent("阅读并同意");
            checkSuccessDialog.setOnConfirmClickListener(new NotificationDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    checkSuccessDialog.dismiss();
                    // Passes the student, the origin class, the target class id carried through
                    // from the check, and the origin order to the confirmation screen. This
                    // activity stays open underneath.
                    ChangeClassConfirmActivity.openAct(ChangeToTargetClassActivity.this, mainUser == null ? "" : mainUser.getStudentId(), originClassId, toClassId, originOrderId);
                }
            });
            checkSuccessDialog.show();
        }
    }
}

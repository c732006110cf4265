/*
 * Shows evaluation entries for the main student, filtered by grade and subject, in a vertical list
 * under a horizontal subject strip and a grade drop-down. A shared params map holds studentId,
 * grade and subject and is sent to the view model's getEvaluationData on every resume, retry,
 * grade pick and subject tap. The view model answers through onEvaluationDataGetSuccess, which
 * rebuilds the filters from the returned config items and fills the list, or through
 * showRefreshEmpty. Tapping an entry's child view opens a web page for that evaluation, behind a
 * confirm dialog when the entry is untested.
 */
package com.jalnelia.alrabex.home.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseEvaluationData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.dialog.DefaultAlertDialog;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.adapter.EvaluationRvAdapter;
import com.jalnelia.alrabex.adapter.EvaluationSubjectRvAdapter;
import com.jalnelia.alrabex.application.MyApplication;
import com.jalnelia.alrabex.databinding.ActivityEvaluationBinding;
import com.jalnelia.alrabex.home.viewmodel.EvaluationViewModel;
import com.jalnelia.alrabex.loadservice.CallbackDataManager;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.popwindow.EvaluationGradePopWindow;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;
import com.jalnelia.webview.ui.WebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EvaluationActivity extends ActivityBase<ActivityEvaluationBinding, EvaluationViewModel> implements EvaluationViewModel.IEvaluationView {
    private RelativeLayout rl_back;
    private TextView tv_title;
    /**
     * Footer view added to the course list at most once; having a parent marks it as already
     * attached.
     */
    private View footer;
    private EvaluationRvAdapter evaluationRvAdapter;
    private EvaluationSubjectRvAdapter evaluationSubjectRvAdapter;
    private LinearLayoutManager subjectLayoutManager;
    /**
     * Grade filter view, created on the first response that has a grade config and reused after
     * that, so later responses only refresh its label.
     */
    private View gradeFilter;

    private List<ResponseEvaluationData.EvaluationClassFilterData> filters;
    /**
     * Grade pop-up while it is showing; reset to null on dismissal through getData or
     * showGradeSelect, which lets the next filter tap toggle correctly.
     */
    private EvaluationGradePopWindow popWindow;
    /**
     * Request parameters shared by every fetch; grade and subject are written by addFilterItem,
     * the grade pop-up and subject taps, so the latest write wins.
     */
    private Map<String, Object> params;
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("学习诊断");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Empty and retry states first cover the whole content area; after the first success they
        // move to the course list only.
        setLoadSir(viewDataBinding.llContent);

        footer = View.inflate(this, R.layout.footer_evaluation, null);
        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(this));
        evaluationRvAdapter = new EvaluationRvAdapter(R.layout.item_evaluation, null);
        evaluationRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        viewDataBinding.rvCourse.setAdapter(evaluationRvAdapter);

        subjectLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        viewDataBinding.rvSubject.setLayoutManager(subjectLayoutManager);
        evaluationSubjectRvAdapter = new EvaluationSubjectRvAdapter(R.layout.item_evaluation_subject, null);
        viewDataBinding.rvSubject.setAdapter(evaluationSubjectRvAdapter);
        evaluationSubjectRvAdapter.setOnItemClickListener(onItemClickListener);


        // With no main user, studentId is left out of both the request and the evaluation URL.
        mainUser = StudentListCompareUtil.getMainUser();
        params = new HashMap<>();
        if(mainUser != null) {
            params.put("studentId", mainUser.getStudentId());
        }

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches without a loading dialog on every resume, so returning from the web evaluation
        // shows updated results.
        getData(false);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected EvaluationViewModel getViewModel() {
        return new EvaluationViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public void onEvaluationDataGetSuccess(ResponseEvaluationData data) {
        List<ResponseEvaluationData.CommonPageEntity.ListEntity> list = data.getCommonPage() == null ? null : data.getCommonPage().getList();
        filters = data.getConfigItemVos();
        addFilterItem();
        // Switching the load service to rvCourse keeps the filters visible when a later request
        // shows the empty state.
        showContent(false);
        setLoadSir(viewDataBinding.rvCourse);
        // addFooterView gives the footer a parent, so repeated successes skip this and do not add
        // it again.
        if(footer.getParent() == null) {
            //第一次才添加 footer
            evaluationRvAdapter.addFooterView(footer);
        }
        evaluationRvAdapter.setList(list);
    }

    @Override
    public void showRefreshEmpty() {
        // The message and image are set before showing the callback, so the empty view picks up
        // this text; the refresh view is stopped even when there is no load service.
        CallbackDataManager.INSTANCE.setCustomData("抱歉，您的目标课程暂不提供线上评估\n请您前往平行线校区进行线下评估~", R.mipmap.image_empty_default);
        if(mLoadService != null) {
            mLoadService.showCallback(DefaultEmptyCallBack.class);
        }
        stopRefreshView(false);
    }

    @Override
    protected void onRetryBtnClick(View view){
        // Only the reload button triggers a refetch, and it shows a loading dialog, unlike the
        // silent refresh on resume.
        if(view.getId() == R.id.tv_reload) {
            getData(true);
        }
    }

    private void getData(boolean showLoading) {
        // Any open grade pop-up is closed before fetching, so it never shows options from a stale
        // response.
        if(popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
        }
        if(showLoading) {
            showLoadingDialog();
        }
        viewModel.getEvaluationData(params);
    }

    /**
     * Handles the configs whose type is "grade" or "subject"; other types are ignored. Each
     * response writes the server's default item ids for both into params, so the next fetch uses
     * them.
     */
    private void addFilterItem() {
        if(filters != null) {

            for(ResponseEvaluationData.EvaluationClassFilterData filterData : filters) {
                if ("grade".equals(filterData.getConfigType())){
                    if(gradeFilter == null) {
                        gradeFilter = View.inflate(this, R.layout.item_evaluation_grade_filter, null);
                        ImageView imageView = gradeFilter.findViewById(R.id.iv_filter_drop);
                        imageView.setImageResource(R.mipmap.image_drop_down_arrow_333333);
                        gradeFilter.setBackgroundResource(R.mipmap.image_evaluation_grade_bg);
                        // Sized at 100 by 50 dp and pinned to the end of rlFilter.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                AutoSizeUtils.dp2px(this,100),
                                AutoSizeUtils.dp2px(this,50));
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        gradeFilter.setLayoutParams(layoutParams);
                        gradeFilter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // filterData is captured from the response that created the view,
                                // and the view is built only once, so the pop-up keeps offering
                                // the grade options of that first response.
                                showGradeSelect(gradeFilter.findViewById(R.id.iv_filter_drop), gradeFilter.findViewById(R.id.tv_filter), filterData);
                            }
                        });
                        viewDataBinding.rlFilter.addView(gradeFilter);
                    }


                    ResponseClassFilterData.ConfigItem configItem = filterData.getDefaultConfig();
                    if(configItem != null) {
                        TextView textView = gradeFilter.findViewById(R.id.tv_filter);
                        textView.setText(configItem.getConfigItemName());
                        textView.setTextColor(getResources().getColor(R.color.color_evaluation_filter_grade, null));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        params.put("grade", configItem.getConfigItemId());
                    }
                }

                if ("subject".equals(filterData.getConfigType())) {
                    // Replaces the whole subject strip with this response's items before marking
                    // the default one.
                    evaluationSubjectRvAdapter.setList(filterData.getList());

                    ResponseClassFilterData.ConfigItem defaultConfig = filterData.getDefaultConfig();
                    if(defaultConfig != null) {
                        evaluationSubjectRvAdapter.setSelectId(defaultConfig.getConfigItemId());
                        params.put("subject", defaultConfig.getConfigItemId());
                        // Position -1 with a zero visible range makes scrollToDefaultPosition look
                        // up the subject id in params and scroll straight to that index without
                        // refetching.
                        scrollToDefaultPosition(0, 0, -1, false);
                    }
                }
            }

        }
    }


    /**
     * Works as a toggle: a second tap while the pop-up is open only closes it. The current choice
     * is read from params under the config type, for example "grade", so the pop-up can mark it.
     */
    private void showGradeSelect(View viewDrop, TextView textFilter, ResponseClassFilterData data) {

        if(popWindow != null) {
            popWindow.dismiss();
            popWindow = null;
            return;
        }

        String selectId = (String) params.get(data.getConfigType());

        popWindow = new EvaluationGradePopWindow(this, data, selectId);
        popWindow.setFilterSelectListener(new EvaluationGradePopWindow.OnFilterSelectListener() {
            @Override
            public void onFilterSelect(ResponseClassFilterData.ConfigItem configItem) {
                // A pick stores the grade, updates the label, then refetches; getData also
                // dismisses this pop-up, which fires the dismiss listener and reverses the arrow.
                params.put("grade", configItem.getConfigItemId());
                textFilter.setText(configItem.getConfigItemName());
                getData(true);
            }
        });

        popWindow.showAsDropDown(viewDataBinding.rlFilter, 0, 0, Gravity.TOP | Gravity.END);

        // The arrow turns when the pop-up opens and turns back in the dismiss listener, however
        // the pop-up is closed.
        PopUtils.dropFilterArrowAnim(viewDrop, true);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopUtils.dropFilterArrowAnim(viewDrop, false);
            }
        });
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Stores the tapped subject and highlights it, then scrolls the strip using the
            // visible range and refetches.
            params.put("subject", ((ResponseClassFilterData.ConfigItem)evaluationSubjectRvAdapter.getItem(position)).getConfigItemId());
            evaluationSubjectRvAdapter.setSelectId(((ResponseClassFilterData.ConfigItem)evaluationSubjectRvAdapter.getItem(position)).getConfigItemId());
            scrollToDefaultPosition(subjectLayoutManager.findFirstVisibleItemPosition(), subjectLayoutManager.findLastVisibleItemPosition(), position, true);
        }
    };

    /**
     * 滑动到正确的位置
     * @param position
     */
    private void scrollToDefaultPosition(final int firstPosition, final int lastPosition, int position, boolean toRefresh) {

        // With position -1, the index whose id matches params "subject" is used; with no match,
        // position stays -1 and the clamp below gives index 0.
        if(position == -1) {

            if(evaluationSubjectRvAdapter.getData() != null) {
                List<ResponseClassFilterData.ConfigItem> configItems = evaluationSubjectRvAdapter.getData();
                String selectId = (String) params.get("subject");
                for(int i = 0; i < configItems.size(); i++) {
                    ResponseClassFilterData.ConfigItem item = configItems.get(i);
                    if(item.getConfigItemId() != null && item.getConfigItemId().equals(selectId)) {
                        position = i;
                        break;
                    }
                }
            }
        }

        // Shifts the target away from the middle of the visible range so the tapped item ends up
        // further inside the strip. For example, visible 2 to 6 gives middle 4; a tap on 6 gives
        // offset 2, so index 6+2=8, clamped to the last item; a tap on 3 gives offset -1, so index
        // 2-1=1.
        int middle = (firstPosition + lastPosition) / 2;

        int index = position - middle;

        if(position > middle) {
            index = lastPosition + index;
        }else {
            index = firstPosition + index;
        }

        // Clamped to the range from 0 to size-1; scrollToPosition only brings that item into view
        // and does not center it.
        if (index < 0) {
            index = 0;
        }

        if(evaluationSubjectRvAdapter.getData() != null && index > evaluationSubjectRvAdapter.getData().size() - 1) {
            index = evaluationSubjectRvAdapter.getData().size() - 1;
        }

        viewDataBinding.rvSubject.scrollToPosition(index);

        if(toRefresh) {
            getData(true);
        }

    }

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            final ResponseEvaluationData.CommonPageEntity.ListEntity item = (ResponseEvaluationData.CommonPageEntity.ListEntity) evaluationRvAdapter.getItem(position);
            // Only entries flagged "untested" need confirmation, since the dialog warns that the
            // entrance evaluation can be taken once; other entries open directly.
            if("untested".equals(item.getTestFlag())) {
                final DefaultAlertDialog twoButtonAlertDialog = new DefaultAlertDialog(EvaluationActivity.this)
                        .setCancelContent("取消")
                        .setOkContent("立即评估")
                        .setTitle("入学评估只有1次机会\n请谨慎作答！");

                twoButtonAlertDialog.setOnDialogClickLister(new DefaultAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The dialog is closed before the web page opens, so it is gone when the
                        // user comes back.
                        twoButtonAlertDialog.dismiss();
                        goEvaluation(item);
                    }
                });
                twoButtonAlertDialog.show();
            }else {
                goEvaluation(item);
            }
        }
    };

    private void goEvaluation(ResponseEvaluationData.CommonPageEntity.ListEntity item) {
        String baseUrl = item.getBaseUrl();
        // Entries with no base URL do nothing on tap.
        if(!TextUtils.isEmpty(baseUrl)) {
            // appendQueryParameter encodes each value and keeps any query already in the base URL;
            // the app token and main student id go to the web page as query parameters.
            Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
            builder.appendQueryParameter("paperType", "1");
            builder.appendQueryParameter("evaluationId", item.getId());
            builder.appendQueryParameter("source", "alrabex");
            builder.appendQueryParameter("token", MyApplication.appToken);
            builder.appendQueryParameter("channel", "1");
            if(mainUser != null) {
                builder.appendQueryParameter("studentId", mainUser.getStudentId());
            }
            WebActivity.openAct(this, builder.toString(), "", false, null);
        }
    }

}

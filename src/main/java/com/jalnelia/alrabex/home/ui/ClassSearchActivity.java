/*
 * Drives the search entry screen. It reads a grade, a grade name and a suggested query from the
 * launching Intent. The user types a query or taps a history tag, and the screen opens
 * ClassSearchResultActivity with the chosen text. Search history is fetched through
 * ClassSearchViewModel on every resume and returns through onSearchHistoryDataGetSuccess, which
 * fills the tag adapter and toggles the clear-history button; clearing goes through a confirmation
 * dialog and then onSearchHistoryDataCleanGetSuccess. EventBus registration in init and
 * unregistration in onDestroy let a tourist login swap the user, grade and grade name used for
 * later searches.
 */
package com.jalnelia.alrabex.home.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.HideKeyBroadUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseSearchHistoryData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.dialog.DefaultAlertDialog;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.SearchHistoryAdapter;
import com.jalnelia.alrabex.customview.taglayout.FlowTagLayout;
import com.jalnelia.alrabex.customview.taglayout.OnTagClickListener;
import com.jalnelia.alrabex.databinding.ActivityClassSearchBinding;
import com.jalnelia.alrabex.event.TouristLoginSuccessEvent;
import com.jalnelia.alrabex.home.viewmodel.ClassSearchViewModel;
import com.jalnelia.alrabex.utils.TouristManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassSearchActivity extends MvvmBaseActivity<ActivityClassSearchBinding, ClassSearchViewModel> implements ClassSearchViewModel.IClassSearchView {

    /**
     * Intent extra keys read back in init; an absent extra leaves the matching field null.
     */
    public static final String EXTRA_GRADE = "extra_grade";
    public static final String EXTRA_GRADE_NAME = "extra_grade_name";
    public static final String EXTRA_SEARCH_STRING = "extra_search_string";
    private SearchHistoryAdapter historyAdapter;
    private String grade;
    private String gradeName;
    private String searchString;
    /**
     * Last history list delivered by the view model; null until the first fetch completes, and
     * indexed by tag position in the tag click handler.
     */
    private List<ResponseSearchHistoryData> historyData;
    /**
     * Current user from TouristManager; null when there is none, in which case history calls send
     * empty ids.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    /**
     * Only searchString shows in this screen, as a hint; grade and gradeName are just passed on to
     * the result screen.
     */
    public static void openAct(Context context, String grade, String gradeName, String searchString) {
        Intent intent = new Intent(context, ClassSearchActivity.class);
        intent.putExtra(EXTRA_GRADE, grade);
        intent.putExtra(EXTRA_GRADE_NAME, gradeName);
        intent.putExtra(EXTRA_SEARCH_STRING, searchString);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // Registered before the fields are read, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        this.mainUser = TouristManager.INSTANCE.getUser();
        grade = getIntent().getStringExtra(EXTRA_GRADE);
        gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        searchString = getIntent().getStringExtra(EXTRA_SEARCH_STRING);
        // initView must run before the two visibility checks because they act on views wired
        // there; historyData is still null here, so the clear-history button starts hidden.
        initView();
        judgeIsSearchDeleteShow();
        judgeHistoryDeleteShow();
    }

    private void initView() {
        // The suggested query is set only as a hint, not as text, so the field starts empty; the
        // keyboard search handler falls back to it when the user submits nothing.
        viewDataBinding.etSearch.setHint(TextUtils.isEmpty(searchString) ? getString(R.string.search_hint) : searchString);
        viewDataBinding.etSearch.requestFocus();
        viewDataBinding.etSearch.setFocusable(true);
        viewDataBinding.etSearch.setFocusableInTouchMode(true);
        historyAdapter = new SearchHistoryAdapter(this);
        viewDataBinding.ftlHistory.setTagCheckedMode(0);
        viewDataBinding.ftlHistory.setAdapter(historyAdapter);
        viewDataBinding.ftlHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Ignores a tap whose position is past the end of the held list, e.g. after the
                // list was emptied by a clear.
                if (historyData == null || position >= historyData.size()) return;
                ResponseSearchHistoryData data = historyData.get(position);
                viewDataBinding.etSearch.setText(data.getSearchInfo());
                // Puts the cursor after the filled text, e.g. a 5-character entry gives selection
                // 5; empty or null text gives 0.
                viewDataBinding.etSearch.setSelection(TextUtils.isEmpty(data.getSearchInfo()) ? 0 : data.getSearchInfo().length());
                // The history text is sent as both the class name and the keyword.
                ClassSearchResultActivity.openAct(ClassSearchActivity.this, grade, gradeName, data.getSearchInfo(), data.getSearchInfo());
            }
        });
        viewDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-evaluated on each edit so the clean icon appears with the first character and
                // hides when the field is emptied.
                judgeIsSearchDeleteShow();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        viewDataBinding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                judgeIsSearchDeleteShow();
            }
        });
        viewDataBinding.ivSearchClean.setOnClickListener(onClickListener);
        viewDataBinding.tvCancel.setOnClickListener(onClickListener);
        viewDataBinding.tvDelete.setOnClickListener(onClickListener);
        //键盘搜索监听
        viewDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typed text wins; empty input falls back to the hinted searchString; if both are
                // empty a toast asks for input and nothing opens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    //执行搜索
                    if (!TextUtils.isEmpty(viewDataBinding.etSearch.getText().toString())) {
                        // The keyboard is hidden before leaving for the result screen.
                        HideKeyBroadUtils.HideSoftInput(ClassSearchActivity.this, viewDataBinding.etSearch.getWindowToken());
                        ClassSearchResultActivity.openAct(ClassSearchActivity.this, grade, gradeName, viewDataBinding.etSearch.getText().toString(), viewDataBinding.etSearch.getText().toString());
                    } else {
                        if (!TextUtils.isEmpty(searchString)) {
                            HideKeyBroadUtils.HideSoftInput(ClassSearchActivity.this, viewDataBinding.etSearch.getWindowToken());
                            ClassSearchResultActivity.openAct(ClassSearchActivity.this, grade, gradeName, searchString, searchString);
                        } else {
                            ToastHelper.showShortToast("请输入搜索内容");
                            return true;
                        }
                    }
                    return true;
                }
                // Every editor action, search or not, is reported as handled.
                return true;
            }
        });
    }

    public void judgeHistoryDeleteShow() {
        // Shown only with at least one history entry; a null list and an empty list both hide it.
        if (historyData != null && historyData.size() >= 1) {
            viewDataBinding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // History reloads on each resume, so it is fetched again whenever the user comes back from
        // the result screen; without a user both ids are empty strings.
        viewModel.getSearchHistory(mainUser != null ? mainUser.getParentId() : "", mainUser != null ? mainUser.getStudentId() : "");
    }

    private void judgeIsSearchDeleteShow() {
        if (TextUtils.isEmpty(viewDataBinding.etSearch.getText().toString())) {
            viewDataBinding.ivSearchClean.setVisibility(View.GONE);
        } else {
            viewDataBinding.ivSearchClean.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Field initializer, so the listener already exists when initView attaches it to the clean
     * icon, cancel and delete views.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_search_clean: {
                    // Setting empty text fires the TextWatcher, which hides this icon again.
                    viewDataBinding.etSearch.setText("");
                    break;
                }
                case R.id.tv_cancel: {
                    finish();
                    break;
                }
                case R.id.tv_delete: {
                    actionClickDelete();
                    break;
                }
            }

        }
    };

    private void actionClickDelete() {
        DefaultAlertDialog deleteTipsDialog = new DefaultAlertDialog(this);
        deleteTipsDialog.setTitle("清除历史记录");
        deleteTipsDialog.setCancelContent("取消");
        deleteTipsDialog.setOkContent("确定");
        deleteTipsDialog.setOnDialogClickLister(new DefaultAlertDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // The local list is emptied only when the view model reports success through
                // onSearchHistoryDataCleanGetSuccess.
                viewModel.cleanSearchHistory(mainUser != null ? mainUser.getParentId() : "", mainUser != null ? mainUser.getStudentId() : "");
                deleteTipsDialog.dismiss();
            }
        });
        deleteTipsDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_search;
    }

    @Override
    protected ClassSearchViewModel getViewModel() {
        return new ClassSearchViewModel();
    }

    @Override
    public void onSearchHistoryDataGetSuccess(List<ResponseSearchHistoryData> data) {
        // Keeps the reference the tag click handler indexes, so tap positions map to the entries
        // just shown.
        this.historyData = data;
        historyAdapter.clearAndAddAll(data);
        judgeHistoryDeleteShow();
    }

    @Override
    public void onSearchHistoryDataCleanGetSuccess() {
        if (historyData != null) {
            // Empties the held list in place rather than dropping it, so later tag taps hit the
            // size check and do nothing.
            historyData.clear();
        }
        historyAdapter.clearAndAddAll(historyData);
        judgeHistoryDeleteShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGet(TouristLoginSuccessEvent event) {
        mainUser = TouristManager.INSTANCE.getUser();
        grade = mainUser == null ? "" : mainUser.getGrade();
        gradeName = mainUser == null ? "" : mainUser.getGradeName();
    }
}

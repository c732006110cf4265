/*
 * Shows the about screen: a header with the app version above a three-row list for version update,
 * user agreement and privacy agreement, and acts on taps on those rows. init builds the list and
 * adapter first and only then asks the view model for update info, which comes back through the
 * IAboutView callback onUpdateInfoGetSuccess. That callback stores the update fields and rewrites
 * the first row's text. The click handler reads those stored fields, so until the callback has
 * run, needUpdate is false and tapping the first row does nothing. Rows are matched to actions
 * purely by position 0, 1 and 2, so the order in initAboutList and the switch must stay in step.
 */
package com.jalnelia.alrabex.me.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.adapter.AboutRvAdapter;
import com.jalnelia.alrabex.application.MyApplication;
import com.jalnelia.alrabex.bean.AboutItemBean;
import com.jalnelia.alrabex.databinding.ActivityAboutBinding;
import com.jalnelia.alrabex.me.viewmodel.AboutViewModel;
import com.jalnelia.webview.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends ActivityBase<ActivityAboutBinding, AboutViewModel> implements AboutViewModel.IAboutView {

    /**
     * 标题相关
     */
    private RelativeLayout rl_back;
    private TextView tv_title;

    /**
     * 其他数据
     */
    private List<AboutItemBean> aboutItemBeans;
    /**
     * Kept as a field so onUpdateInfoGetSuccess can refresh it after editing aboutItemBeans, the
     * list this adapter was built on.
     */
    private AboutRvAdapter aboutRvAdapter;
    //当前版本是否需要更新
    private boolean needUpdate;
    //是否强制更新
    private boolean forceUpdate;
    //更新版本的版本号
    private String updateVersion;
    //更新描述
    private String updateDescription;
    //更新地址
    private String downloadUrl;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        //标题相关
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);

        //标题相关的设置
        tv_title.setText("关于");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before the adapter is constructed below, because the adapter receives
        // aboutItemBeans, which stays null until this assigns it.
        initAboutList();

        // Inflated with a null parent and added as the adapter's header view, so the version block
        // scrolls with the list.
        final View aboutContentLayout = View.inflate(this, R.layout.header_about, null);
        TextView tv_app_name = aboutContentLayout.findViewById(R.id.tv_app_name);
        TextView tv_version = aboutContentLayout.findViewById(R.id.tv_version);

        // about_version is used as a format pattern, with the version name from
        // AppUtils.getVerName as its one argument.
        tv_version.setText(String.format(getString(R.string.about_version), AppUtils.getVerName(this)));

        viewDataBinding.rvAboutContent.setLayoutManager(new LinearLayoutManager(this));
        aboutRvAdapter = new AboutRvAdapter(R.layout.item_about, aboutItemBeans);
        aboutRvAdapter.addHeaderView(aboutContentLayout);
        aboutRvAdapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvAboutContent.setAdapter(aboutRvAdapter);

        // Requested last so that aboutItemBeans and aboutRvAdapter already exist when the result
        // callback edits row 0 and refreshes the adapter.
        viewModel.getUpdateInfo();
    }

    private void initAboutList() {
        aboutItemBeans = new ArrayList<>();

        // Content starts empty; only this row's content is filled in later, by
        // onUpdateInfoGetSuccess.
        AboutItemBean versionBean = new AboutItemBean("版本更新", "");
        AboutItemBean userAgreementBean = new AboutItemBean("用户协议", "");
        AboutItemBean privacyBean = new AboutItemBean("隐私保护协议", "");

        aboutItemBeans.add(versionBean);
        aboutItemBeans.add(userAgreementBean);
        aboutItemBeans.add(privacyBean);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected AboutViewModel getViewModel() {
        return new AboutViewModel();
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            switch (position) {
                case 0:
                    // With no update reported, or no update info received yet, tapping this row
                    // does nothing.
                    if (needUpdate) {
                        ((MyApplication)getApplication()).getActivityLifecycleController().createUpdateDialog(getSupportFragmentManager(), forceUpdate,
                                updateVersion, updateDescription, downloadUrl);
                    }
                    break;
                case 1:
                    // Opens the user agreement address constant in the in-app web page, with the
                    // given title.
                    WebActivity.openAct(AboutActivity.this, Constant.USER_AGREEMENT, "用户协议", false, null);
                    break;
                case 2:
                    // Opens the privacy agreement address constant in the same way as row 1.
                    WebActivity.openAct(AboutActivity.this, Constant.SECRET_AGREEMENT, "隐私政策", false, null);
                    break;
            }
        }
    };

    @Override
    protected void onRetryBtnClick(View v) {

    }

    /*****ViewModel回调*****/

    @Override
    public void onUpdateInfoGetSuccess(boolean needUpdate, boolean forceUpdate, String updateVersion, String updateDescription, String downloadUrl) {
        // All five values are cached so that a later tap on row 0 can open the update dialog
        // without another request.
        this.needUpdate = needUpdate;
        this.forceUpdate = forceUpdate;
        this.updateVersion = updateVersion;
        this.updateDescription = updateDescription;
        this.downloadUrl = downloadUrl;

        // Only row 0's content text changes; its label stays the same.
        if (needUpdate) {
            aboutItemBeans.get(0).setContent("有可更新版本");
        } else {
            aboutItemBeans.get(0).setContent("当前为最新版本");
        }
        // A full refresh is used because the bean was changed in place and the list object itself
        // is unchanged.
        aboutRvAdapter.notifyDataSetChanged();
    }
}

package com.jalnelia.webview.ui.activitybase;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.utils.ContentProviderUtils;
import com.jalnelia.custom.utils.MultiProcessUtils;
import com.jalnelia.custom.utils.ProcessJudgeUtils;

/**
 * Base for pages of the web process. Leaving the last web page when the main process has no page
 * left either opens the home page, as ActivityBase does for the main process.
 */
public abstract class WebActivityBase<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends MvvmBaseActivity<V, VM> {

    /**
     * 离开页面（网页已无可返回的历史时调用）
     */
    public void goWhere() {
        finish();
    }

    @Override
    public void finish() {
        BaseApplication application = (BaseApplication) getApplicationContext();
        // A null application counts as the last page.
        boolean isWebLastPage = application == null || application.isLastPage();
        if (isWebLastPage) {
            // With the main process alive it must be at its last page too; without it, no page is left.
            boolean isMainLastPage = !ProcessJudgeUtils.isProcessAlive(this, MultiProcessUtils.PROCESS_MAIN)
                    || ContentProviderUtils.getBooleanLastPage(this);
            if (isMainLastPage) {
                ARouter.getInstance().build("/home/main").navigation();
            }
        }
        super.finish();
    }
}

/*
 * Sets up process-wide state once, at app start. onCreate fills ApiConst from the build config and
 * restores the saved token and parent id into the shared BaseApplication fields. It then installs
 * the request-header provider, tracks activities, and configures routing, page-state callbacks,
 * refresh headers and logging. The push, customer-service and WeChat SDKs start only in the main
 * process, found by comparing the process name with the package name. userId must be restored
 * before the customer-service init receives it.
 */
package com.jalnelia.alrabex.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alrabex.customer.CServiceManager;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.loadservice.EmptyCallback;
import com.jalnelia.base.loadservice.ErrorCallback;
import com.jalnelia.base.loadservice.LoadingCallback;
import com.jalnelia.base.network.NetworkBase;
import com.jalnelia.custom.api.ApiConst;
import com.jalnelia.alrabex.BuildConfig;
import com.jalnelia.alrabex.loadservice.AllCourseEmptyCallBack;
import com.jalnelia.alrabex.loadservice.ClassSearchEmptyCallBack;
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack;
import com.jalnelia.alrabex.loadservice.DefaultLoadCallBack;
import com.jalnelia.alrabex.loadservice.MyCourseEmptyCallBack;
import com.jalnelia.alrabex.loadservice.ShopCartEmptyCallBack;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * App Application：启动时的全局设置（接口地址、请求头、页面栈、LoadSir、路由、第三方 SDK）。
 */
public class MyApplication extends BaseApplication {
    /**
     * 智齿客服企业 appKey
     */
    private static final String SOBOT_APP_KEY = "YOUR_SOBOT_APP_KEY";

    /**
     * The same instance is registered for activity callbacks in onCreate and returned by
     * getActivityLifecycleController.
     */
    private ActivityLifecycleController activityLifecycleController;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both names are kept so the main-process check at the end of onCreate can compare them.
        processName = currentProcessName();
        packageName = getPackageName();
        setIsDebug(BuildConfig.DEBUG);
        // AppNetworkRequestInfo reads these ApiConst values as headers on every request, so they
        // are filled before any request can be built.
        initApiConst();
        // 冷启动时恢复已登录用户的 token 和家长 id
        appToken = ApplicationPreferenceUtil.getUserToken();
        userId = ApplicationPreferenceUtil.getParentId();
        // On each request the provider uses appToken, falling back to the stored token when
        // appToken is empty.
        NetworkBase.setNetworkRequestInfo(new AppNetworkRequestInfo(), null);

        activityLifecycleController = new ActivityLifecycleController();
        registerActivityLifecycleCallbacks(activityLifecycleController);

        ARouter.init(this);
        initLoadSir();
        initRefreshLayout();
        // The check runs on every log call, so output follows sIsDebug as it is at that moment.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return sIsDebug;
            }
        });
        // 第三方 SDK 只在主进程初始化（web 进程只展示网页）
        if (packageName.equals(processName)) {
            initSdk();
        }
    }

    /**
     * 接口地址等来自构建配置；已被设置过的 API_SERVER_URL（如指向本地服务）保持不变。
     */
    private void initApiConst() {
        if (ApiConst.API_SERVER_URL == null) {
            ApiConst.API_SERVER_URL = BuildConfig.API_SERVER_URL;
        }
        ApiConst.API_VERSION = BuildConfig.API_VERSION;
        ApiConst.APP_VERSION = BuildConfig.VERSION_NAME;
        ApiConst.API_WEB_SERVER_URL = BuildConfig.API_WEB_SERVER_URL;
        ApiConst.API_WEB_SERVER_ACTIVE_URL = BuildConfig.API_WEB_SERVER_ACTIVE_URL;
        ApiConst.API_WEB_TIKU_URL = BuildConfig.API_WEB_TIKU_URL;
    }

    /**
     * 注册所有 showCallback 用到的页面状态；不设默认状态，register 后先显示原内容。
     */
    private void initLoadSir() {
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new DefaultLoadCallBack())
                .addCallback(new DefaultEmptyCallBack())
                .addCallback(new MyCourseEmptyCallBack())
                .addCallback(new AllCourseEmptyCallBack())
                .addCallback(new ClassSearchEmptyCallBack())
                .addCallback(new ShopCartEmptyCallBack())
                .commit();
    }

    private void initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Umeng (UMConfigure.init) and Bugly (CrashReport.initCrashReport) are not initialised: both start
     * uploading to their servers at once. Without init their calls (MobclickAgent.onEventObject,
     * CrashReport.setUserId/putUserData) are accepted and kept local.
     */
    private void initSdk() {
        JPushInterface.init(this);
        // userId is the parent id restored from preferences earlier in onCreate, so this call must
        // stay after that assignment.
        CServiceManager.INSTANCE.init(this, SOBOT_APP_KEY, userId);
        // The same WX_APP_ID both creates the API object and registers the app.
        WXAPIFactory.createWXAPI(this, ApiConst.WX_APP_ID, true).registerApp(ApiConst.WX_APP_ID);
    }

    /**
     * On Android P and later this returns Application.getProcessName(). Earlier versions search
     * the running processes for the entry whose pid is this process's. If the list is unavailable
     * or nothing matches, it returns the package name, so the caller treats the process as the
     * main one and initialises the SDKs.
     */
    private String currentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return getPackageName();
    }

    public ActivityLifecycleController getActivityLifecycleController() {
        return activityLifecycleController;
    }

    /**
     * Delegates to a static method of ActivityLifecycleController, not to the instance field.
     */
    @Override
    public boolean isLastPage() {
        return ActivityLifecycleController.isLastPage();
    }

    /**
     * 关闭所有页面
     */
    @Override
    public void exit() {
        // The cast selects the String overload of finishAllActivity for the null argument.
        ActivityLifecycleController.finishAllActivity((String) null);
    }
}

/*
 * Watches every activity through application lifecycle callbacks. Activities that TouristManager
 * accepts go into a shared static list until they are destroyed, and static helpers finish them by
 * simple class name or report whether the list is empty or down to one page. A start/stop counter
 * that skips SplashActivity detects when the first visible activity starts. At that point
 * getUpdateInfo requests update data, decides from the update type and the stored preference
 * whether to prompt, and adds an update dialog to the current activity. Request subscriptions
 * collect in a CompositeDisposable that cancelDisposable disposes.
 */
package com.jalnelia.alrabex.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseUpdateData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.alrabex.SplashActivity;
import com.jalnelia.alrabex.home.ui.MainActivity;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.alrabex.utils.CalendarUtils;
import com.jalnelia.alrabex.utils.TouristManager;
import com.jalnelia.alrabex.utils.UmengManager;
import com.jalnelia.update_app.MyUpdateDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class ActivityLifecycleController implements Application.ActivityLifecycleCallbacks {
    /**
     * The list is static, so every instance and the static helpers share it, in the order
     * activities were created.
     */
    private static List<Activity> mActivitys = new LinkedList<>();
    /**
     * Counts non-splash activities started minus those stopped; 0 means none of them is currently
     * started.
     */
    private static int activityCount = 0;
    private CompositeDisposable compositeDisposable;
    /**
     * This is the last started AppCompatActivity, whose fragment manager hosts the update dialog.
     * It is not cleared when the activity stops.
     */
    public AppCompatActivity currentActivity;
    private MyUpdateDialogFragment myUpdateDialogFragment;

    @Override
    public void onActivityPreCreated(Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
        // Activities that isCanJump rejects are never recorded, so finishAllActivity,
        // finishTargetActivity, isLastPage and isNoPage ignore them.
        if(TouristManager.INSTANCE.isCanJump(activity)) {
            pushActivity(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(activity instanceof SplashActivity) {
            return;
        }
        activityCount ++;
        if(activity instanceof AppCompatActivity) {
            currentActivity = (AppCompatActivity) activity;
            // Only the start that raises the count to 1 triggers the check. Coming back from the
            // background takes it from 0 to 1, but a second activity starting before the first one
            // stops makes it 2 and sends no request.
            if(activityCount == 1) {
                getUpdateInfo();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UmengManager.INSTANCE.uploadEventPageName(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // SplashActivity is skipped here just as in onActivityStarted, which keeps increments and
        // decrements balanced.
        if(activity instanceof SplashActivity) {
            return;
        }
        activityCount --;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // If the activity was never pushed, remove simply leaves the list unchanged.
        popActivity(activity);
    }

    /**
     * 压进一个页面
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        mActivitys.add(activity);
    }

    /**
     * 弹出一个页面
     *
     * @param activity
     */
    public void popActivity(Activity activity) {
        mActivitys.remove(activity);
    }

    /**
     * A null argument finishes nothing, and an empty argument finishes every recorded activity.
     * Otherwise, activities whose simple name is among the arguments are kept, and each other one
     * gets finish() once per argument. For example, with "A" and "B", an activity named C is
     * finished twice and A is kept. A null entry finishes every activity in that pass.
     */
    public static void finishAllActivity(String... activityClassName) {
        if(activityClassName == null) {
            return;
        }
        HashSet set = new HashSet();
        for(String name : activityClassName) {
            set.add(name);
        }
        if(mActivitys == null) {
            return;
        }
        for(Activity activity : mActivitys) {
            if(activityClassName.length == 0) {
                activity.finish();
            }
            for(String name : activityClassName) {
                if(name != null) {
                    if(set.contains(activity.getClass().getSimpleName())) {
                        continue;
                    }
                    activity.finish();
                } else {
                    activity.finish();
                }
            }
        }
    }

    public static boolean isLastPage() {
        // Returns true when nothing is recorded, or when one page remains and it is not
        // MainActivity. A lone detail page gives true, and a lone MainActivity gives false.
        return (mActivitys.size() == 1 && !(mActivitys.get(0) instanceof MainActivity)) || mActivitys.size() == 0;
    }

    public static boolean isNoPage() {
        return mActivitys.size() == 0;
    }

    public static void finishTargetActivity(String... activityClassName) {
        HashSet set = new HashSet();
        for(String name : activityClassName) {
            set.add(name);
        }
        if(mActivitys == null) {
            return;
        }
        // Each recorded activity whose simple name is among the non-null arguments is finished.
        // The isFinishing check stops the inner loop from finishing the same activity again for
        // each later name.
        for(Activity activity : mActivitys) {
            for(String name : activityClassName) {
                if(name != null) {
                    if(set.contains(activity.getClass().getSimpleName()) && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }
    }

    public void getUpdateInfo() {
        // The request body is built from an empty string. The work runs on the io scheduler, and
        // results arrive on the main thread, where the dialog's fragment transaction is made.
        YytApis.getInstance().getApiStore().getUpdateInfo(UpLoadConvertHelper.convertToRequestBody(""))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Each subscription is registered so that cancelDisposable can stop a
                        // pending request.
                        addDisposable(disposable);
                    }
                })
                .subscribe(new BaseNoDataObserver<BaseResponseData<ResponseUpdateData>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseUpdateData> responseUpdateDataBaseResponseData) {
                        ResponseUpdateData data = responseUpdateDataBaseResponseData.getData();
                        if(data != null) {
                            ResponseUpdateData updateInfo = ApplicationPreferenceUtil.getUpdateInfo();
                            boolean isShow = false;
                            boolean isForce = false;
                            // "4" always shows a forced dialog. "3" shows one when nothing is
                            // stored, or when a non-empty version differs from the stored one or
                            // the last prompt was on another day. "2" shows one only when nothing
                            // is stored or a non-empty version differs. Other values show nothing.
                            // Example: under "3", the same version last shown yesterday prompts
                            // again today.
                            switch (data.getUpdate_type()) {
                                //强制更新
                                case "4":
                                    isForce = true;
                                    isShow = true;
                                    break;
                                //新版本或当天未提示过时提示
                                case "3":
                                    if(updateInfo == null) {
                                        isShow = true;
                                    } else {
                                        if(!TextUtils.isEmpty(data.getVersion()) && (!data.getVersion().equals(updateInfo.getVersion())
                                                || !CalendarUtils.isTowTimeSameDay(System.currentTimeMillis(), updateInfo.getUpDateDialogShowTime()))) {
                                            isShow = true;
                                        }
                                    }
                                    break;
                                //仅新版本时提示
                                case "2":
                                    if(updateInfo == null) {
                                        isShow = true;
                                    } else {
                                        if((!TextUtils.isEmpty(data.getVersion()) && !data.getVersion().equals(updateInfo.getVersion()))) {
                                            isShow = true;
                                        }
                                    }
                                    break;
                            }
                            if(isShow) {
                                // currentActivity was set in onActivityStarted before the request
                                // was sent. Storing the current time after showing means a "3"
                                // prompt for the same version waits until the next day.
                                createUpdateDialog(currentActivity.getSupportFragmentManager(), isForce, data.getVersion(), data.getDescription(), data.getUrl());
                                ApplicationPreferenceUtil.putUpdateInfo(data, System.currentTimeMillis());
                            }
                        }
                    }

                    @Override
                    public void onError(String message, int code) {

                    }
                });
    }

    /**
     * 创建升级弹窗
     *
     * @param isForce
     *            是否强制升级
     * @param version
     *            版本号
     * @param message
     *            更新描述
     * @param downloadUrl
     *            下载地址
     *
     */
    public void createUpdateDialog(FragmentManager supportFragmentManager, boolean isForce, String version, String message, String downloadUrl) {
        // A visible earlier dialog is dismissed first so that only one update dialog shows at a
        // time.
        if (myUpdateDialogFragment != null && myUpdateDialogFragment.isVisible()) {
            myUpdateDialogFragment.dismiss();
        }
        myUpdateDialogFragment = MyUpdateDialogFragment.newInstance()
                .setData(isForce, version, message, downloadUrl);
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(myUpdateDialogFragment, "updateDialog");
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, for example when the response arrives after the app went to the background.
        ft.commitAllowingStateLoss();
    }

    public void addDisposable(Disposable disposable) {
        if(disposable == null) {
            return;
        }
        if(compositeDisposable == null) {
            // The composite is created lazily on the first subscription.
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void cancelDisposable() {
        // RxJava disposes anything later added to a composite that is already disposed, so
        // requests made after this call are cancelled at once.
        if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}

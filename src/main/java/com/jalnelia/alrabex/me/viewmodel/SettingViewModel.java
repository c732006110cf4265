/*
 * Reads and clears the app cache size for the settings screen. Both requests take an Android
 * Context and go to SettingModel. The model reports the size as a string through
 * onCacheSizeGetSuccess or onCacheCleanSuccess, or reports a failure through onError.
 */
package com.jalnelia.alrabex.me.viewmodel;

import android.content.Context;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.alrabex.me.model.SettingModel;

public class SettingViewModel extends MvvmBaseViewModel<SettingViewModel.ISettingView, SettingModel>
    implements SettingModel.ISettingListener {
    public SettingViewModel() {
        model = new SettingModel();
        model.register(this);
    }

    public void getCacheSize(Context context) {
        model.getCacheSize(context);
    }

    public void cleanCache(Context context) {
        // The model method called is cleanCacheSize, and its result arrives at
        // onCacheCleanSuccess.
        model.cleanCacheSize(context);
    }

    @Override
    public void onCacheSizeGetSuccess(String cache) {
        // Each callback here ends by stopping the view's refresh indicator, after any success has
        // passed its string on.
        getPageView().onCacheSizeGetSuccess(cache);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onCacheCleanSuccess(String size) {
        getPageView().onCacheCleanSuccess(size);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface ISettingView extends IBaseView {

        void onCacheSizeGetSuccess(String s);

        void onCacheCleanSuccess(String size);
    }
}

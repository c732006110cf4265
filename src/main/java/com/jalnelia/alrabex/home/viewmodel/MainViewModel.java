/*
 * Handles the main screen's account info and the app update prompt. getAccountInfo triggers the
 * model's refresh, and the result either switches the page to content or reports failure. The
 * result of getUpdateInfo is checked against the update record stored in preferences to decide
 * whether an update dialog is shown. Each time a dialog is requested, the new data and the current
 * time are stored, and the next check compares against them.
 */
package com.jalnelia.alrabex.home.viewmodel;

import android.text.TextUtils;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseUpdateData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.home.model.MainModel;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.alrabex.utils.CalendarUtils;

public class MainViewModel extends MvvmBaseViewModel<MainViewModel.IMainView, MainModel>
        implements MainModel.IMainListener<ResponseUserInfoAndStudentList> {

    public MainViewModel() {
        model = new MainModel();
        model.register(this);
    }

    /**
     * 获取用户相关信息
     */
    public void getAccountInfo() {
        model.refresh();
    }

    /**
     * 获取更新信息
     */
    public void getUpdateInfo() {
        model.getUpdateInfo();
    }

    /**
     * The response itself is not passed on; the view is only told the load succeeded.
     */
    @Override
    public void onLoadSuccess(ResponseUserInfoAndStudentList response) {
        getPageView().showContent(false);
        getPageView().onAccountInfoGetSuccess();
    }

    @Override
    public void onLoadFail(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().onAccountInfoGetFail();
        getPageView().stopRefreshView(false);
    }

    /**
     * With no stored record, types 2 and 3 always prompt. Otherwise type 2 prompts when the
     * version is non-empty and differs from the stored one. Type 3 prompts for a non-empty version
     * that differs or whose stored show time falls on another day than now. Type 4 always prompts
     * and forces the update, and any other type never prompts. Example: type 3, same version, last
     * shown yesterday, so needshow becomes true.
     */
    @Override
    public void onUpdateInfoGetSuccess(ResponseUpdateData data) {
        if (data != null) {
            ResponseUpdateData oldData = ApplicationPreferenceUtil.getUpdateInfo();
            boolean needshow = false;
            boolean forceUpdate = false;
            switch (data.getUpdate_type()) {
                case "2"://等于2，首次或版本号变化时提醒
                    if (oldData != null) {
                        if (!TextUtils.isEmpty(data.getVersion())
                                && !data.getVersion().equals(oldData.getVersion())) {//版本名不同，则弹
                            needshow = true;
                        }
                    } else {
                        needshow = true;
                    }

                    break;
                case "3"://等于3，智能提醒(一天一次)，版本有更新也进行弹出提醒
                    if (oldData != null) {
                        if (!TextUtils.isEmpty(data.getVersion())
                                && (!data.getVersion().equals(oldData.getVersion())//版本名不同
                                || !CalendarUtils.isTowTimeSameDay(System.currentTimeMillis(), oldData.getUpDateDialogShowTime()))) {//或当天未显示过
                            needshow = true;
                        }
                    } else {
                        needshow = true;
                    }
                    break;
                case "4"://等于4，强制更新
                    forceUpdate = true;
                    needshow = true;
                    break;
            }

            // Storing after showing makes the record reflect the last prompt, so a type 2 prompt
            // for the same version is not repeated.
            if (needshow) {
                getPageView().onUpdateInfoGetSuccess(forceUpdate, data.getVersion(), data.getDescription(), data.getUrl());
                ApplicationPreferenceUtil.putUpdateInfo(data, System.currentTimeMillis());
            }
        }
    }

    public interface IMainView extends IBaseView {
        void onAccountInfoGetSuccess();

        void onAccountInfoGetFail();

        void onUpdateInfoGetSuccess(boolean forceUpdate, String version, String description, String url);
    }
}

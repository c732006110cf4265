/*
 * Fetches the account info, message counts and badge counts shown on the personal page and passes
 * each result to the view. Each getter forwards to MeModel, which answers through the matching
 * callback on this object. A failure from any request goes to onError, which toasts the message
 * and stops the view's refresh indicator.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseAllMessageCount;
import com.jalnelia.custom.bean.ResponseBadgeCount;
import com.jalnelia.alrabex.me.model.MeModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的-viewModel
 */

public class MeViewModel extends MvvmBaseViewModel<MeViewModel.IMeView, MeModel> implements MeModel.IMeListener {
    public MeViewModel() {
        model = new MeModel();
        model.register(this);
    }

    public void getAccountInfo() {
        model.getAccountInfo();
    }

    public void getMessageCount(String studentId) {
        model.getMessageCount(studentId);
    }

    /**
     * Unlike getMessageCount, which passes the id directly, the badge request wraps the student id
     * in a parameter map under the "studentId" key.
     */
    public void getBadgeNum(String studentId) {
        Map<String, String> param = new HashMap<>();
        param.put("studentId", studentId);
        model.getBadgeNum(param);
    }

    @Override
    public void onAccountGetSuccess(int key) {
        // The int key from the model is passed on unchanged.
        getPageView().onAccountInfoGetSuccess(key);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onBadgeNumGetSuccess(ResponseBadgeCount data) {
        // The badge and message-count results go to the view as they are, without changing its
        // content or refresh state.
        getPageView().onBadgeNumGetSuccess(data);
    }

    @Override
    public void onGetMessageCountSuccess(ResponseAllMessageCount responseMessageGroup) {
        getPageView().onGetMessageCountSuccess(responseMessageGroup);
    }

    public interface IMeView extends IBaseView {
        void onAccountInfoGetSuccess(int key);

        void onBadgeNumGetSuccess(ResponseBadgeCount data);

        void onGetMessageCountSuccess(ResponseAllMessageCount responseMessageGroup);
    }
}

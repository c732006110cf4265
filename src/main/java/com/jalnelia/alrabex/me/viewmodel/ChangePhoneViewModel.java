/*
 * Covers three steps of changing the phone number: requesting a verification code, verifying
 * identity, and submitting the new number. Each step has its own model call and its own listener
 * callback. Every callback hands the success flag to the view, and onError toasts and stops the
 * refresh indicator.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.alrabex.me.model.ChangePhoneModel;

import java.util.Map;

/**
 * Pass-through to the model. The caller builds each request map, and the model decides isSuccess
 * for each result.
 */
public class ChangePhoneViewModel extends MvvmBaseViewModel<ChangePhoneViewModel.IChangePhoneView, ChangePhoneModel>
        implements ChangePhoneModel.IChangePhoneListener{

    public ChangePhoneViewModel() {
        model = new ChangePhoneModel();
        model.register(this);
    }

    public void getVerification(Map<String, String> p) {
        model.getVerification(p);
    }

    /**
     * Forwards to the model's identifyByPhone.
     */
    public void indentifyByPhone(Map<String, String> p) {
        model.identifyByPhone(p);
    }

    public void changePhone(Map<String, String> p) {
        model.changePhone(p);
    }

    @Override
    public void onGetVerifySuccess(String msg, boolean isSuccess) {
        // Appending "" makes a null msg display as the text "null". The toast appears whether
        // isSuccess is true or false.
        ToastHelper.showShortToast(msg + "");
        getPageView().onGetVerifySuccess(isSuccess);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onChangePhoneSuccess(String msg, boolean isSuccess) {
        // Here msg goes to the view instead of a toast, so the view decides how to show it.
        getPageView().onChangePhoneSuccess(msg, isSuccess);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onIdentifySuccess(String msg, boolean isSuccess) {
        // Unlike the other two results, this one leaves the refresh indicator running.
        getPageView().onIdentifySuccess(msg, isSuccess);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IChangePhoneView extends IBaseView {

        void onGetVerifySuccess(boolean isSuccess);

        void onIdentifySuccess(String msg, boolean isSuccess);

        void onChangePhoneSuccess(String msg, boolean isSuccess);
    }
}

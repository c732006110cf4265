/*
 * Passes login request maps straight to LoginModel and turns its ILoginListener callbacks into
 * calls on the ILoginView page. A verification reply toasts its message and reports only the
 * success flag to the view. A login success passes the status on and stops the refresh view. An
 * error shows a centered toast and also stops the refresh view.
 */
package com.jalnelia.alrabex.login.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.alrabex.login.model.LoginModel;

import java.util.Map;

public class LoginViewModel extends MvvmBaseViewModel<LoginViewModel.ILoginView, LoginModel> implements LoginModel.ILoginListener {

    public LoginViewModel() {
        model = new LoginModel();
        model.register(this);
    }

    public void getVerification(Map<String, String> map) {
        model.getVerification(map);
    }

    public void loginByCode(Map<String, String> map) {
        model.loginByCode(map);
    }

    public void loginByToken(Map<String, String> map) {
        model.loginByToken(map);
    }

    @Override
    public void onVerificationGet(String msg, boolean success) {
        // The message is toasted whether the request succeeded or failed.
        ToastHelper.showShortToast(msg);
        getPageView().onVerificationGet(success);
    }

    @Override
    public void onLoginSuccess(int status) {
        getPageView().onLoginSuccess(status);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showTisToastCenter(msg);
        getPageView().stopRefreshView(false);
    }

    public interface ILoginView extends IBaseView {
        void onVerificationGet(boolean success);

        void onLoginSuccess(int status);
    }
}

/*
 * Loads the account with its student list and changes which student is the main user.
 * getStudentData calls the model's refresh, and editMainUser sends the chosen student id under
 * "id". UserManageModel answers through onLoadSuccess, onMainUserEditSuccess or onLoadFail.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.me.model.UserManageModel;

import java.util.HashMap;
import java.util.Map;

public class UserManageViewModel extends MvvmBaseViewModel<UserManageViewModel.IUserManageView, UserManageModel>
    implements UserManageModel.IUserManageListener {

    public UserManageViewModel() {
        model = new UserManageModel();
        model.register(this);
    }

    public void getStudentData() {
        model.refresh();
    }

    /**
     * This class does not reload the student list after a successful change; the view only
     * receives onMainUserEditSuccess.
     */
    public void editMainUser(String studentId) {
        Map<String, String> param = new HashMap<>();
        param.put("id", studentId);
        model.editMainUser(param);
    }

    @Override
    public void onLoadSuccess(ResponseUserInfoAndStudentList responseClassData) {
        getPageView().onAccountInfoGetSuccess(responseClassData);
        getPageView().showContent(false);
    }

    @Override
    public void onLoadFail(String errorMessage) {
        // A failure is toasted and the refresh indicator is stopped, without switching the view to
        // its content state.
        ToastHelper.showShortToast(errorMessage);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onMainUserEditSuccess() {
        getPageView().onMainUserEditSuccess();
        getPageView().stopRefreshView(false);
    }

    public interface IUserManageView extends IBaseView {
        void onAccountInfoGetSuccess(ResponseUserInfoAndStudentList data);

        void onMainUserEditSuccess();
    }
}

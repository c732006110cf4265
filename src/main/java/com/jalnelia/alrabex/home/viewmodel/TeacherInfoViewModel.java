/*
 * Loads one teacher's information. The constructor passes teacherId to TeacherInfoModel, registers
 * for its callbacks and calls refresh right away, so the request starts as soon as the view model
 * exists. On success it shows content and then delivers the data. On failure it toasts the
 * message, shows the error state and stops the refresh indicator.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseTeacherInfoData;
import com.jalnelia.alrabex.home.model.TeacherInfoModel;

/**
 * <pre>
 * desc   : 老师信息VM
 */
public class TeacherInfoViewModel extends MvvmBaseViewModel<TeacherInfoViewModel.ITeacherInfoView, TeacherInfoModel> implements TeacherInfoModel.ITeacherInfoListener {

    public interface ITeacherInfoView extends IBaseView {

        void onTeacherInfoGetSuccess(ResponseTeacherInfoData data);
    }

    public TeacherInfoViewModel(String teacherId) {
        model = new TeacherInfoModel(teacherId);
        model.register(this);
        model.refresh();
    }

    @Override
    public void onTeacherInfoGetSuccess(ResponseTeacherInfoData data) {
        getPageView().showContent(false);
        getPageView().onTeacherInfoGetSuccess(data);
    }

    @Override
    public void onError(String error) {
        ToastHelper.showShortToast(error);
        getPageView().showRefreshError(error);
        getPageView().stopRefreshView(false);
    }
}

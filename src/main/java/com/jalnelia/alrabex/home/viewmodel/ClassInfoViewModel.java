/*
 * Drives the class-detail page for one class and one student, both fixed at construction, so every
 * request map is built from the stored ids plus any call arguments. Loading the detail switches
 * the page to content, empty or error. Adding to the cart, fetching share data and booking an
 * appointment only forward their result to the view and stop the refresh indicator. onLoadFail
 * shows the error page along with a toast, while onError only toasts and stops the indicator.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseAppointmentData;
import com.jalnelia.custom.bean.ResponseClassDetailData;
import com.jalnelia.custom.bean.ResponseClassShareData;
import com.jalnelia.alrabex.home.model.ClassInfoModel;

import java.util.HashMap;
import java.util.Map;

public class ClassInfoViewModel extends MvvmBaseViewModel<ClassInfoViewModel.IClassInfoView, ClassInfoModel>
        implements ClassInfoModel.IClassInfoListener<ResponseClassDetailData> {

    private String classId;
    private String studentId;

    public ClassInfoViewModel(String classId, String studentId) {
        model = new ClassInfoModel();
        model.register(this);
        this.classId = classId;
        this.studentId = studentId;
    }

    /**
     * The class id goes under the key id here, but under classId in addCart and getShareData.
     */
    public void getClassInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", classId);
        map.put("studentId", studentId);
        model.getClassInfo(map);
    }

    public void addCart() {
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("studentId", studentId);
        model.addCart(map);
    }

    public void getShareData() {
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        model.getShareData(map);
    }

    /**
     * Sends only the stored student id with the arguments; the class id is not part of this
     * request.
     */
    public void appointmentNow(String subject, String time) {
        Map<String, String> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("subject", subject);//科目
        map.put("appointmentTestTime", time);//期望预约时间
        model.appointmentNow(map);
    }

    /**
     * A null detail shows the empty state and skips the view's onRefresh; otherwise content is
     * shown before the detail is handed over.
     */
    @Override
    public void onLoadSuccess(ResponseClassDetailData data) {
        if (data != null) {
            getPageView().showContent(false);
            getPageView().onRefresh(data);
        } else {
            getPageView().showRefreshEmpty();
        }
    }

    @Override
    public void onLoadFail(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().showRefreshError(msg);
    }

    @Override
    public void onCartAddSuccess() {
        getPageView().onCartAddSuccess();
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onAppointmentSuccess(ResponseAppointmentData data) {
        getPageView().onAppointmentSuccess(data);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onShareDataGetSuccess(ResponseClassShareData data) {
        getPageView().onShareDataGetSuccess(data);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IClassInfoView extends IBaseView {
        void onRefresh(ResponseClassDetailData data);

        void onCartAddSuccess();

        void onAppointmentSuccess(ResponseAppointmentData data);

        void onShareDataGetSuccess(ResponseClassShareData data);
    }
}

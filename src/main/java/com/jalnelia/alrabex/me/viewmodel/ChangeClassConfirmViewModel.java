/*
 * Drives the class-change confirmation: getConfirmData fetches what the change would look like,
 * and changeClass submits it. Each request builds its own parameter map. Results come back through
 * four listener methods, which switch the page to its content state or report the failure.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseChangeClassConfirmData;
import com.jalnelia.custom.bean.ResponseChangeClassData;
import com.jalnelia.alrabex.me.model.ChangeClassConfirmModel;

import java.util.HashMap;
import java.util.Map;

public class ChangeClassConfirmViewModel extends
        MvvmBaseViewModel<ChangeClassConfirmViewModel.IChangeClassConfirmView, ChangeClassConfirmModel>
        implements ChangeClassConfirmModel.IChangeClassConfirmListener<ResponseChangeClassConfirmData> {

    public ChangeClassConfirmViewModel() {
        model = new ChangeClassConfirmModel();
        model.register(this);
    }

    /**
     * Identifies the source by class id, while changeClass identifies it by order id, so the
     * caller needs both.
     */
    public void getConfirmData(String studentId, String originClassId, String targetClassId) {
        Map p = new HashMap<>();
        p.put("studentId", studentId);
        p.put("originClassId", originClassId);
        p.put("targetClassId", targetClassId);
        model.getChangeConfirmData(p);
    }

    public void changeClass(String studentId, String originOrderId, String targetClassId) {
        Map p = new HashMap<>();
        p.put("studentId", studentId);
        p.put("originOrderId", originOrderId);
        p.put("targetClassId", targetClassId);
        model.changeClass(p);
    }

    @Override
    public void onLoadSuccess(ResponseChangeClassConfirmData data) {
        // The content state is shown before the data is handed on.
        getPageView().showContent(false);
        getPageView().onConfirmDataGetSuccess(data);
    }

    @Override
    public void onLoadFail(String msg) {
        // A load failure is both toasted and shown as the page's error state, using the same text.
        ToastHelper.showShortToast(msg);
        getPageView().showRefreshError(msg);
    }

    @Override
    public void onChangeClassSuccess(ResponseChangeClassData data) {
        getPageView().showContent(false);
        getPageView().onChangeClassSuccess(data);
    }

    @Override
    public void onChangeClassFail(boolean showToast, String msg) {
        // showToast picks where msg goes: true shows it as a toast, and false hands it to the
        // view's onChangeClassFail. In both cases the refresh indicator stops.
        if (showToast)
            ToastHelper.showShortToast(msg);
        else
            getPageView().onChangeClassFail(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IChangeClassConfirmView extends IBaseView {

        void onConfirmDataGetSuccess(ResponseChangeClassConfirmData data);

        void onChangeClassSuccess(ResponseChangeClassData data);

        void onChangeClassFail(String msg);
    }
}

/*
 * Fetches one change-class record for a student and hands it to the view. A success shows content
 * and passes the data on. A failure is toasted and only stops the refresh indicator, leaving the
 * page in its current state.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseChangeClassRecordData;
import com.jalnelia.alrabex.me.model.ChangeClassRecordModel;

import java.util.HashMap;
import java.util.Map;

public class ChangeClassRecordViewModel
        extends MvvmBaseViewModel<ChangeClassRecordViewModel.IChangeClassRecordView, ChangeClassRecordModel>
        implements BaseModel.IModelListener<ResponseChangeClassRecordData> {

    public ChangeClassRecordViewModel() {
        model = new ChangeClassRecordModel();
        model.register(this);
    }

    /**
     * Sends studentId, newOrderId and turnInClassSequence to model.getRecord. The answer arrives
     * in onLoadSuccess or onLoadFail.
     */
    public void getAllReadyList(String studentId, String newOrderId, String turnInClassSequence) {
        Map params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("newOrderId", newOrderId);
        params.put("turnInClassSequence", turnInClassSequence);
        model.getRecord(params);
    }

    @Override
    public void onLoadSuccess(ResponseChangeClassRecordData data) {
        getPageView().showContent(false);
        getPageView().onRecordGetSuccess(data);
    }

    @Override
    public void onLoadFail(String msg) {
        // The failure text appears only as a toast and the page is not switched to an error state.
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IChangeClassRecordView extends IBaseView {

        void onRecordGetSuccess(ResponseChangeClassRecordData data);
    }
}

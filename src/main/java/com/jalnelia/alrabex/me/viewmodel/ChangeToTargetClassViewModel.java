/*
 * Lists the target classes a student can move into, page by page, and checks whether a chosen
 * class can be joined. refresh and loadMore take maps the caller builds, while changeClassCheck
 * builds its own map from the class and student ids. Page results come back through onLoadSuccess
 * and onLoadFail. The check reports through onCheckDataGetSuccess or onCheckFail, and onError
 * handles other errors.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseChangeClassCheckData;
import com.jalnelia.custom.bean.ResponseChangeToTargetClassData;
import com.jalnelia.alrabex.me.model.ChangeToTargetClassModel;

import java.util.HashMap;
import java.util.Map;

public class ChangeToTargetClassViewModel extends
        MvvmBaseViewModel<ChangeToTargetClassViewModel.IChangeToTargetView, ChangeToTargetClassModel>
        implements ChangeToTargetClassModel.IChangeToTargetListener<ResponseChangeToTargetClassData> {

    public ChangeToTargetClassViewModel() {
        model = new ChangeToTargetClassModel();
        model.register(this);
    }

    /**
     * The map goes to the model unchanged, so the caller supplies every filter.
     */
    public void refresh(Map p) {
        model.refresh(p);
    }

    public void loadMore(Map<String, Object> p) {
        model.loadNexPage(p);
    }

    public void changeClassCheck(String targetClassId, String studentId) {
        Map map = new HashMap<>();
        map.put("classId", targetClassId);
        map.put("studentId", studentId);
        // The id goes into the map as classId and is also passed as a separate argument. The
        // success callback then receives a targetClassId, which it forwards to the view with the
        // check data.
        model.changeClassCheck(map, targetClassId);
    }

    @Override
    public void onLoadSuccess(ResponseChangeToTargetClassData data, boolean isEmpty, boolean isRefresh, boolean hasNextPage) {
        if (isRefresh) {
            // On refresh the view gets the data before the page state is chosen. The state depends
            // on the nested commonPage list: at least one item shows content, and a missing page,
            // a missing list or an empty list shows the empty state.
            getPageView().onRefresh(data);
            if (data.getCommonPage() != null && data.getCommonPage().getList() != null && data.getCommonPage().getList().size() > 0) {
                getPageView().showContent(false);
            } else {
                getPageView().showRefreshEmpty();
            }
        } else {
            // An empty next page only stops the loader with true. hasNextPage is not read here.
            if (isEmpty) {
                getPageView().stopRefreshView(true);
            } else {
                getPageView().onLoadMore(data);
                getPageView().stopRefreshView(false);
            }
        }
    }

    @Override
    public void onLoadFail(String msg, boolean isRefresh) {
        // Failures are dropped when no view is attached. Otherwise isRefresh chooses between the
        // error page and onLoadMoreFail.
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showRefreshError(msg);
            } else {
                getPageView().onLoadMoreFail(msg);
            }
        }
    }

    @Override
    public void onCheckDataGetSuccess(ResponseChangeClassCheckData data, String targetClassId) {
        // The check data and the id are handed on before the refresh indicator stops.
        getPageView().onCheckDataGetSuccess(data, targetClassId);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onCheckFail(String msg) {
        // A failed check goes to the view's onCheckFail rather than a toast. Only onError toasts.
        getPageView().onCheckFail(msg);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IChangeToTargetView extends IBasePageView {
        void onRefresh(ResponseChangeToTargetClassData data);

        void onLoadMore(ResponseChangeToTargetClassData data);

        void onCheckDataGetSuccess(ResponseChangeClassCheckData data, String targetClassId);

        void onCheckFail(String msg);
    }
}

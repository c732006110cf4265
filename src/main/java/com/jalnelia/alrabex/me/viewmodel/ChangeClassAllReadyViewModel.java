/*
 * Loads a student's list page by page and routes each page to the view, either as a refresh or as
 * an appended page. refresh and loadMore send the same studentId parameter. The model tells which
 * one finished through the isRefresh flag, and failures come back through onLoadFail.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseAllReadyData;
import com.jalnelia.alrabex.me.model.ChangeClassAllReadyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list for one student. The model reports each page through onLoadSuccess with refresh and
 * empty flags.
 */
public class ChangeClassAllReadyViewModel
        extends MvvmBaseViewModel<ChangeClassAllReadyViewModel.IChangeClassAllReadyView, ChangeClassAllReadyModel>
        implements BasePageModel.IModelListener<List<ResponseAllReadyData>> {

    public ChangeClassAllReadyViewModel() {
        model = new ChangeClassAllReadyModel();
        model.register(this);
    }

    /**
     * Builds a new map on each call, so studentId is the only key this class sends.
     */
    public void refresh(String studentId) {
        Map params = new HashMap<>();
        params.put("studentId", studentId);
        model.refresh(params);
    }

    public void loadMore(String studentId) {
        Map params = new HashMap<>();
        params.put("studentId", studentId);
        model.loadNexPage(params);
    }

    @Override
    public void onLoadSuccess(List<ResponseAllReadyData> data, boolean isEmpty, boolean isRefresh, boolean hasMore) {
        // A refresh picks the content state when there is at least one item and the empty state
        // when data is null or empty. It then calls onRefresh in both cases.
        if (isRefresh) {
            if (data != null && data.size() > 0) {
                getPageView().showContent(false);
            } else {
                getPageView().showRefreshEmpty();
            }
            getPageView().onRefresh(data);
        } else if (isEmpty) {
            getPageView().stopRefreshView(true);
        } else {
            getPageView().onLoadMore(data);
            getPageView().stopRefreshView(false);
        }
    }

    @Override
    public void onLoadFail(String msg, boolean isRefresh) {
        // The failure is dropped if no view is attached. Otherwise a refresh failure shows the
        // error page and a load-more failure goes to onLoadMoreFail.
        if (getPageView() != null) {
            if (isRefresh)
                getPageView().showRefreshError(msg);
            else
                getPageView().onLoadMoreFail(msg);
        }
    }

    public interface IChangeClassAllReadyView extends IBasePageView {

        void onRefresh(List<ResponseAllReadyData> data);
        void onLoadMore(List<ResponseAllReadyData> data);
    }
}

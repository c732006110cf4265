/*
 * Pages through target classes for a course change using ChangeToTargetCourseClassModel. It
 * handles results the same way as ChangeToTargetClassViewModel but has no join check. Callers
 * build every request map, and the model's flags say whether a result replaces the list or extends
 * it.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseChangeToTargetClassData;
import com.jalnelia.alrabex.me.model.ChangeToTargetCourseClassModel;

import java.util.Map;

public class ChangeToTargetCourseClassViewModel
        extends MvvmBaseViewModel<ChangeToTargetCourseClassViewModel.IChangeToTargetView, ChangeToTargetCourseClassModel>
        implements ChangeToTargetCourseClassModel.IChangeToTargetListener<ResponseChangeToTargetClassData> {

    public ChangeToTargetCourseClassViewModel() {
        model = new ChangeToTargetCourseClassModel();
        model.register(this);
    }

    /**
     * The map is passed to the model unchanged, so the caller sets every parameter.
     */
    public void refresh(Map p) {
        model.refresh(p);
    }

    public void loadMore(Map<String, Object> p) {
        model.loadNexPage(p);
    }

    @Override
    public void onLoadSuccess(ResponseChangeToTargetClassData data, boolean isEmpty, boolean isRefresh, boolean hasNextPage) {
        if (isRefresh) {
            // The view receives the refreshed data first. The page state then depends on the
            // nested commonPage list: at least one item shows content, and a missing or empty list
            // shows the empty state.
            getPageView().onRefresh(data);
            if (data.getCommonPage() != null && data.getCommonPage().getList() != null && data.getCommonPage().getList().size() > 0) {
                getPageView().showContent(false);
            } else {
                getPageView().showRefreshEmpty();
            }
        } else {
            // An empty next page only stops the loader with true. hasNextPage is not used.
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
        // Failures are ignored with no view attached. Otherwise isRefresh routes msg to the error
        // page or to onLoadMoreFail.
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showRefreshError(msg);
            } else {
                getPageView().onLoadMoreFail(msg);
            }
        }
    }

    public interface IChangeToTargetView extends IBasePageView {
        void onRefresh(ResponseChangeToTargetClassData data);

        void onLoadMore(ResponseChangeToTargetClassData data);
    }
}

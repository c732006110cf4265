/*
 * Pages through a student's incomplete classes for a class change, sending studentId and findFlag
 * "shift_class" with every request. refresh starts over and loadMore asks for the next page. The
 * flags on onLoadSuccess decide whether the list is replaced, extended, or the loader just stops.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseIncompleteClassData;
import com.jalnelia.alrabex.me.model.ChangeClassIncompleteModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeClassIncompleteViewModel
        extends MvvmBaseViewModel<ChangeClassIncompleteViewModel.IChangeClassIncompleteView, ChangeClassIncompleteModel>
        implements BasePageModel.IModelListener<List<ResponseIncompleteClassData>> {

    public ChangeClassIncompleteViewModel() {
        model = new ChangeClassIncompleteModel();
        model.register(this);
    }

    public void refresh(String studentId) {
        Map params = new HashMap<>();
        params.put("studentId", studentId);
        // ChangeCourseIncompleteViewModel uses the same model with the flag "adjust_class", so
        // this value keeps the two lists apart.
        params.put("findFlag", "shift_class");
        model.refresh(params);
    }

    public void loadMore(String studentId) {
        Map params = new HashMap<>();
        params.put("studentId", studentId);
        params.put("findFlag", "shift_class");
        model.loadNexPage(params);
    }

    @Override
    public void onLoadSuccess(List<ResponseIncompleteClassData> data, boolean isEmpty, boolean isRefresh, boolean hasMore) {
        // A refresh shows content when there is at least one item and the empty state when data is
        // null or empty. onRefresh receives the data in both cases.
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
        // Failures are ignored when no view is attached. Otherwise isRefresh chooses between the
        // error page and onLoadMoreFail.
        if (getPageView() != null) {
            if (isRefresh)
                getPageView().showRefreshError(msg);
            else
                getPageView().onLoadMoreFail(msg);
        }
    }

    public interface IChangeClassIncompleteView extends IBasePageView {

        void onRefresh(List<ResponseIncompleteClassData> data);
        void onLoadMore(List<ResponseIncompleteClassData> data);
    }
}

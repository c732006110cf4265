/*
 * Loads pages of lecture data for a paged list view. refresh starts the list over and loadMore
 * asks the model for the next page; each passes the caller's parameter map straight through.
 * ExperienceModel answers through onLoadSuccess or onLoadFail, and their isRefresh flag tells
 * which of the two requests is being answered, which decides the view methods called.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseLectureData;
import com.jalnelia.alrabex.me.model.ExperienceModel;

import java.util.List;
import java.util.Map;

public class ExperienceViewModel extends MvvmBaseViewModel<ExperienceViewModel.ExperienceView, ExperienceModel>
    implements BasePageModel.IModelListener<List<ResponseLectureData>> {

    public ExperienceViewModel() {
        model = new ExperienceModel();
        model.register(this);
    }

    public void refresh(Map<String, String> param) {
        model.refresh(param);
    }

    public void loadMore(Map<String, String> param) {
        model.loadNexPage(param);
    }

    @Override
    public void onLoadSuccess(List<ResponseLectureData> responseClassData,
                              boolean isEmptyResult, boolean isRefresh, boolean hasNextPage) {
        // Refresh results replace the list or show the empty state, while later pages are
        // appended. An empty later page only stops the loading view with true: for example, a
        // fourth page with no items calls stopRefreshView(true) and never calls onLoadMore.
        if (isRefresh) {
            if (!isEmptyResult) {
                getPageView().onRefresh(responseClassData);
                getPageView().showContent(false);
            } else {
                getPageView().showRefreshEmpty();
            }
        } else {
            if (isEmptyResult) {
                getPageView().stopRefreshView(true);
            } else {
                getPageView().onLoadMore(responseClassData);
                getPageView().stopRefreshView(false);
            }
        }
    }

    @Override
    public void onLoadFail(String errorMessage, boolean isRefresh) {
        // Returns without effect when no view is attached.
        if (getPageView() == null) {
            return;
        }
        if (isRefresh) {
            getPageView().showRefreshError(errorMessage);
        } else {
            getPageView().onLoadMoreFail(errorMessage);
        }
    }

    public interface ExperienceView extends IBasePageView {
        void onRefresh(List<ResponseLectureData> model);

        void onLoadMore(List<ResponseLectureData> model);
    }
}

/*
 * Loads pages of lecture data for a paged list screen. refresh restarts from the first page and
 * loadMore requests the following one, both handing the caller's parameter map to LectureModel
 * unchanged. Results return through onLoadSuccess or onLoadFail, where isRefresh tells whether the
 * reply belongs to a refresh or a next-page load.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseLectureData;
import com.jalnelia.alrabex.me.model.LectureModel;

import java.util.List;
import java.util.Map;

public class LectureViewModel extends MvvmBaseViewModel<LectureViewModel.LectureView, LectureModel>
    implements BasePageModel.IModelListener<List<ResponseLectureData>> {
    public LectureViewModel() {
        model = new LectureModel();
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
        // On refresh the view gets either the new list plus the content state, or the empty state.
        // For a further page, non-empty data is appended and the loader stopped with false; an
        // empty page, say page five with no lectures, only calls stopRefreshView(true).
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
        // Returns early when the view is no longer attached.
        if (getPageView() == null) {
            return;
        }
        if (isRefresh) {
            getPageView().showRefreshError(errorMessage);
        } else {
            getPageView().onLoadMoreFail(errorMessage);
        }
    }

    public interface LectureView extends IBasePageView {
        void onRefresh(List<ResponseLectureData> model);

        void onLoadMore(List<ResponseLectureData> model);
    }
}

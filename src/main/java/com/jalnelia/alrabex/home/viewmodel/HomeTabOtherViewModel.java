/*
 * Feeds paged course cards into a home tab page through the shared paged-model listener. refresh
 * and loadMore pass the caller's map to the model, and results come back through onLoadSuccess or
 * onLoadFail.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.alrabex.home.model.HomeTabOtherModel;

import java.util.List;
import java.util.Map;

public class HomeTabOtherViewModel extends MvvmBaseViewModel<HomeTabOtherViewModel.IHomeTabOtherView, HomeTabOtherModel>
        implements BasePageModel.IModelListener<List<CourseCardData>> {

    public HomeTabOtherViewModel() {
        model = new HomeTabOtherModel();
        model.register(this);
    }

    public void refresh(Map<String, String> map) {
        model.refresh(map);
    }

    public void loadMore(Map<String, String> map) {
        model.loadNexPage(map);
    }

    /**
     * Unlike the other list pages here, a refresh treats only null as empty. An empty list still
     * reaches onRefresh and shows content, while null shows the empty state without calling
     * onRefresh. A later page with isEmpty stops the indicator with true; otherwise the cards are
     * appended before the indicator stops with false.
     */
    @Override
    public void onLoadSuccess(List<CourseCardData> data, boolean isEmpty, boolean isRefresh, boolean hasNextPage) {
        if (isRefresh) {
            if (data != null) {
                getPageView().onRefresh(data);
                getPageView().showContent(false);
            } else {
                getPageView().showRefreshEmpty();
            }
        } else {
            if (isEmpty) {
                getPageView().stopRefreshView(true);
            } else {
                getPageView().onLoadMore(data);
                getPageView().stopRefreshView(false);
            }
        }
    }

    /**
     * Skipped when no view is attached; a later-page failure keeps the current list and reports
     * through onLoadMoreFail.
     */
    @Override
    public void onLoadFail(String msg, boolean isRefresh) {
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showRefreshError(msg);
            } else {
                getPageView().onLoadMoreFail(msg);
            }
        }
    }

    public interface IHomeTabOtherView extends IBasePageView {
        void onRefresh(List<CourseCardData> data);

        void onLoadMore(List<CourseCardData> array);
    }
}

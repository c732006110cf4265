/*
 * Connects the class search result page to ClassSearchResultModel. Grade data and paged course
 * cards are requested through the model, and its listener callbacks update the page. Refresh
 * results replace the list and later pages are appended, chosen by the isRefresh flag the model
 * passes back.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.alrabex.home.model.ClassSearchResultModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassSearchResultViewModel extends MvvmBaseViewModel<ClassSearchResultViewModel.IClassSearchResultView, ClassSearchResultModel>
        implements ClassSearchResultModel.IClassSearchResultListener<List<CourseCardData>> {

    public ClassSearchResultViewModel() {
        model = new ClassSearchResultModel();
        model.register(this);
    }

    public void getGradeData() {
        Map<String, String> map = new HashMap<>();
        map.put("findFlag", "index");
        model.getGradeData(map);
    }

    public void refresh(Map map) {
        model.refresh(map);
    }

    public void loadMore(Map<String, Object> map) {
        model.loadNexPage(map);
    }

    /**
     * A refresh with no cards, whether null or empty, shows the empty state but still calls
     * onRefresh with that value. For a later page, isEmpty stops the indicator with true and
     * appends nothing; otherwise the cards are appended, then the indicator stops with false.
     */
    @Override
    public void onLoadSuccess(List<CourseCardData> data, boolean isEmpty, boolean isRefresh, boolean hasNextPage) {
        if (isRefresh) {
            if (data != null && data.size() > 0) {
                getPageView().showContent(false);
            } else {
                getPageView().showRefreshEmpty();
            }
            getPageView().onRefresh(data);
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
     * Ignored when no view is attached; only a refresh failure puts the page into its error state.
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

    /**
     * The view gets the grades before the refresh indicator is stopped.
     */
    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> data) {
        getPageView().onGradeDataGetSuccess(data);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IClassSearchResultView extends IBasePageView {
        void onRefresh(List<CourseCardData> data);

        void onGradeDataGetSuccess(List<ResponseGradeData> data);

        void onLoadMore(List<CourseCardData> array);
    }
}

/*
 * Drives a paged school detail screen. The constructor registers with SchoolDetailModel and starts
 * the first load, and loadNext asks for later pages. The model reports each page through
 * onLoadSuccess or onLoadFail, with isRefresh telling a first load from a later page. Refresh
 * results replace the screen through onRefresh, while later pages append only the course list
 * taken from getCommonPage.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseSchoolDetailData;
import com.jalnelia.alrabex.home.model.SchoolDetailModel;

import java.util.List;

/**
 * <pre>
 * desc   : 培训机构详情VM
 */
public class SchoolDetailViewModel extends MvvmBaseViewModel<SchoolDetailViewModel.ISchoolDetailView, SchoolDetailModel> implements BasePageModel.IModelListener<ResponseSchoolDetailData> {

    /**
     * onRefresh receives the whole detail response, while onLoadMore receives only the course
     * cards of a later page.
     */
    public interface ISchoolDetailView extends IBasePageView {

        void onRefresh(ResponseSchoolDetailData data);

        void onLoadMore(List<CourseCardData> list);
    }

    /**
     * Building the view model starts the first page load. setInfo must run before refresh so the
     * request carries campusId and grade.
     */
    public SchoolDetailViewModel(String campusId, String grade) {
        model = new SchoolDetailModel();
        model.register(this);
        model.setInfo(campusId, grade);
        model.refresh();
    }

    public void loadNext() {
        model.loadNexPage();
    }

    @Override
    public void onLoadSuccess(ResponseSchoolDetailData data, boolean isNoMore, boolean isRefresh, boolean hasNextPage) {
        // A refresh with null data shows the empty state. For a later page, isNoMore decides
        // between stopRefreshView(true) without appending, and appending the cards followed by
        // stopRefreshView(false).
        if (isRefresh) {
            if (data != null) {
                getPageView().showContent(false);
                getPageView().onRefresh(data);
            } else {
                getPageView().showRefreshEmpty();
            }
        } else {
            if (isNoMore) {
                getPageView().stopRefreshView(true);
            } else {
                // Only the list inside getCommonPage is passed on; the rest of a later page's
                // response is not used.
                getPageView().onLoadMore(data.getCommonPage().getList());
                getPageView().stopRefreshView(false);
            }
        }
    }

    @Override
    public void onLoadFail(String error, boolean isRefresh) {
        // With no page view attached the failure is dropped. A refresh failure shows the error
        // state, while a paging failure goes to onLoadMoreFail.
        if (getPageView() != null) {
            if (isRefresh) {
                getPageView().showRefreshError(error);
            } else {
                getPageView().onLoadMoreFail(error);
            }
        }
    }
}

/*
 * Loads pages of group-buy entries for a paged list view. refresh starts over and loadMore
 * requests the next page, each passing the caller's parameter map unchanged to GroupBuyModel. The
 * model replies through onLoadSuccess or onLoadFail, and the isRefresh flag in each reply picks
 * between the first-page and next-page handling.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseGroupBuyData;
import com.jalnelia.alrabex.me.model.GroupBuyModel;

import java.util.List;
import java.util.Map;

public class GroupBuyViewModel extends MvvmBaseViewModel<GroupBuyViewModel.GroupBuyView, GroupBuyModel>
    implements BasePageModel.IModelListener<List<ResponseGroupBuyData>> {

    public GroupBuyViewModel() {
        model = new GroupBuyModel();
        model.register(this);
    }

    public void refresh(Map<String, String> param) {
        model.refresh(param);
    }

    public void loadMore(Map<String, String> param) {
        model.loadNexPage(param);
    }

    @Override
    public void onLoadSuccess(List<ResponseGroupBuyData> responseClassData,
                              boolean isEmptyResult, boolean isRefresh, boolean hasNextPage) {
        // A first page either replaces the list and shows content, or shows the empty state. A
        // later page is appended, but when it is empty the loading view is stopped with true
        // instead: a third page with zero entries reaches stopRefreshView(true) and skips
        // onLoadMore.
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
        // Does nothing when no view is attached.
        if (getPageView() == null) {
            return;
        }
        if (isRefresh) {
            getPageView().showRefreshError(errorMessage);
        } else {
            getPageView().onLoadMoreFail(errorMessage);
        }
    }

    public interface GroupBuyView extends IBasePageView {
        void onRefresh(List<ResponseGroupBuyData> model);

        void onLoadMore(List<ResponseGroupBuyData> model);
    }
}

/*
 * Loads and clears a user's class search history through ClassSearchModel, keyed by parent and
 * student id. Each success callback hands the result to the view and then stops the refresh
 * indicator. Errors show a toast and stop the indicator too, leaving the page state unchanged.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseSearchHistoryData;
import com.jalnelia.alrabex.home.model.ClassSearchModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassSearchViewModel extends MvvmBaseViewModel<ClassSearchViewModel.IClassSearchView, ClassSearchModel>
        implements ClassSearchModel.IClassSearchListener {

    public ClassSearchViewModel() {
        model = new ClassSearchModel<>();
        model.register(this);
    }

    /**
     * Both ids are put in the map as given, so a null id is sent as a null value;
     * cleanSearchHistory builds the same map.
     */
    public void getSearchHistory(String parentId, String studentId) {
        Map map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("studentId", studentId);
        model.getSearchHistoryData(map);
    }

    public void cleanSearchHistory(String parentId, String studentId) {
        Map map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("studentId", studentId);
        model.cleanSearchHistory(map);
    }

    @Override
    public void onSearchHistoryDataGetSuccess(List<ResponseSearchHistoryData> response) {
        getPageView().onSearchHistoryDataGetSuccess(response);
        getPageView().stopRefreshView(false);
    }

    /**
     * A clear returns no data; the view is only told that it finished.
     */
    @Override
    public void onSearchHistoryDataCleanGetSuccess() {
        getPageView().onSearchHistoryDataCleanGetSuccess();
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IClassSearchView extends IBaseView {
        void onSearchHistoryDataGetSuccess(List<ResponseSearchHistoryData> data);

        void onSearchHistoryDataCleanGetSuccess();
    }
}

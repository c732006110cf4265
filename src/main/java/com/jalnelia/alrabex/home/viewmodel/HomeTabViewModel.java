/*
 * Loads the home tab data through HomeTabModel and reports the outcome to the view.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseHomeTabData;
import com.jalnelia.alrabex.home.model.HomeTabModel;

import java.util.Map;

public class HomeTabViewModel extends MvvmBaseViewModel<HomeTabViewModel.IHomeTabView, HomeTabModel>
        implements BaseModel.IModelListener<ResponseHomeTabData> {

    public HomeTabViewModel() {
        model = new HomeTabModel();
        model.register(this);
    }

    /**
     * Delegates to the model's getCachedDataAndLoad rather than a plain refresh; each result
     * arrives through onLoadSuccess or onLoadFail.
     */
    public void refresh(Map<String, String> map) {
        model.getCachedDataAndLoad(map);
    }

    /**
     * Only forwards the data and leaves the page state to the view.
     */
    @Override
    public void onLoadSuccess(ResponseHomeTabData data) {
        getPageView().onHomeTabDataGetSuccess(data);
    }

    /**
     * A failure both shows a toast and puts the page into its error state.
     */
    @Override
    public void onLoadFail(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().showRefreshError(msg);
    }

    public interface IHomeTabView extends IBaseView {
        void onHomeTabDataGetSuccess(ResponseHomeTabData data);
    }
}

/*
 * Relays the nearby-school list from NearlySchoolModel to the page view. The constructor creates
 * the model and registers itself as the listener. getNearlySchool then only forwards the query map
 * to getCachedDataAndLoad. The result comes back through onLoadSuccess or onLoadFail, which pick
 * the content, empty or error state.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseNearlySchoolData;
import com.jalnelia.alrabex.home.model.NearlySchoolModel;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * desc   : 附近培训机构VM
 */
public class NearlySchoolViewModel extends MvvmBaseViewModel<NearlySchoolViewModel.INearlySchoolView, NearlySchoolModel> implements BaseModel.IModelListener<List<ResponseNearlySchoolData>> {

    public interface INearlySchoolView extends IBaseView {

        void onNearlySchoolDataGetSuccess(List<ResponseNearlySchoolData> list);
    }

    public NearlySchoolViewModel() {
        model = new NearlySchoolModel();
        model.register(this);
    }

    public void getNearlySchool(Map<String, String> map) {
        model.getCachedDataAndLoad(map);
    }

    @Override
    public void onLoadSuccess(List<ResponseNearlySchoolData> data) {
        // A null or zero-size list shows the empty state instead of content. The list is handed to
        // the view before the content state is shown.
        if (data != null && data.size() > 0) {
            getPageView().onNearlySchoolDataGetSuccess(data);
            getPageView().showContent(false);
        } else {
            getPageView().showRefreshEmpty();
        }
    }

    @Override
    public void onLoadFail(String error) {
        // The same error text is toasted and also passed to the error state.
        ToastHelper.showShortToast(error);
        getPageView().showRefreshError(error);
    }
}

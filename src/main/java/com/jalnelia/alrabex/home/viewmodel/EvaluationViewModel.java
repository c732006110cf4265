/*
 * Fetches evaluation data with a map built by the caller and picks the page state from what comes
 * back.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseEvaluationData;
import com.jalnelia.alrabex.home.model.EvaluationModel;

import java.util.Map;

public class EvaluationViewModel extends MvvmBaseViewModel<EvaluationViewModel.IEvaluationView, EvaluationModel>
        implements EvaluationModel.IEvaluationListener {

    public EvaluationViewModel() {
        model = new EvaluationModel<>();
        model.register(this);
    }

    public void getEvaluationData(Map map) {
        model.getEvaluationData(map);
    }

    /**
     * The view gets the whole response first. Content is then shown only if the common page has a
     * list with at least one entry; a missing page, a missing list or an empty list shows the
     * empty state. The response itself is dereferenced, so it must not be null.
     */
    @Override
    public void onEvaluationDataGetSuccess(ResponseEvaluationData response) {
        getPageView().onEvaluationDataGetSuccess(response);
        if (response.getCommonPage() != null
                && response.getCommonPage().getList() != null
                && response.getCommonPage().getList().size() > 0) {
            getPageView().showContent(false);
        } else {
            getPageView().showRefreshEmpty();
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().showRefreshError(msg);
    }

    public interface IEvaluationView extends IBaseView {
        void onEvaluationDataGetSuccess(ResponseEvaluationData data);
    }
}

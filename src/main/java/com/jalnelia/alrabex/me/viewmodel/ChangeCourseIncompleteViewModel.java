/*
 * Loads the incomplete classes for a course adjustment through ChangeClassIncompleteModel. It
 * listens with the single-result BaseModel listener, so each result arrives as one list with no
 * refresh or paging flags.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseIncompleteClassData;
import com.jalnelia.alrabex.me.model.ChangeClassIncompleteModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeCourseIncompleteViewModel
        extends MvvmBaseViewModel<ChangeCourseIncompleteViewModel.IChangeClassIncompleteView,ChangeClassIncompleteModel>
        implements BaseModel.IModelListener<List<ResponseIncompleteClassData>> {

    public ChangeCourseIncompleteViewModel() {
        model = new ChangeClassIncompleteModel();
        model.register(this);
    }

    /**
     * Always calls model.refresh with studentId and findFlag "adjust_class". The map is built here
     * from those two values.
     */
    public void getIncompleteList(String studentId, int pageNum) {
        Map map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("findFlag", "adjust_class");
        model.refresh(map);
    }

    @Override
    public void onLoadSuccess(List<ResponseIncompleteClassData> data) {
        // At least one item shows content, and null or empty shows the empty state. The view
        // receives the data in both cases.
        if (data != null && data.size() > 0) {
            getPageView().showContent(false);
        } else {
            getPageView().showRefreshEmpty();
        }
        getPageView().onIncompleteGetSuccess(data);
    }

    @Override
    public void onLoadFail(String msg) {
        // A failure is toasted and stops the refresh indicator without showing an error page.
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IChangeClassIncompleteView extends IBaseView {
        void onIncompleteGetSuccess(List<ResponseIncompleteClassData> data);
    }
}

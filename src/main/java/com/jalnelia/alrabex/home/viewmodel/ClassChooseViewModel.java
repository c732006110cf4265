/*
 * Connects the class-choose page to ClassChooseModel. Request methods pack page arguments into
 * maps and pass them to the model, which answers through the listener methods. Those methods move
 * the page between content, empty and error states and stop its refresh indicator. The constructor
 * registers this instance with the model so that results land here. Course cards arrive either as
 * a refresh result, which replaces the list, or as a later page, which is appended, and the
 * isRefresh flag chooses between them.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.alrabex.home.model.ClassChooseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassChooseViewModel extends MvvmBaseViewModel<ClassChooseViewModel.IClassChooseView, ClassChooseModel>
        implements ClassChooseModel.IClassChooseListener<List<CourseCardData>> {

    public ClassChooseViewModel() {
        model = new ClassChooseModel();
        model.register(this);
    }

    /**
     * Passes the caller's map to the model unchanged, with false as the second argument.
     */
    public void initPageData(Map<String, Object> map) {
        model.initPageData(map, false);
    }

    /**
     * The student id is sent under the key studentId.
     */
    public void getFilterData(String cityId, String studentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("studentId", studentId);
        model.getFilterInfo(map, true);
    }

    /**
     * Takes no input, because the grade query always carries findFlag set to index.
     */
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
     * The subject travels under findConfigItemName and the config type is fixed, so a call with
     * subject math asks for week_day_type items for that subject, city and grade.
     */
    public void getAttendTime(String cityId, String subject, String grade) {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("findConfigItemName", subject);
        map.put("findConfigItemType", "week_day_type");
        map.put("grade", grade);
        model.getFilterAttendTimeInfo(map);
    }

    /**
     * On a refresh, a list with at least one card shows content and a null or empty list shows the
     * empty state. onRefresh receives the data either way, so the view must accept null. On a
     * later page, isEmpty stops the indicator with true and appends nothing; otherwise the cards
     * are appended before the indicator stops with false.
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
     * Does nothing when no view is attached. A failed refresh shows the error state, while a
     * failed later page is reported without replacing the page.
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

    @Override
    public void onFilterDataGetSuccess(List<ResponseClassFilterData> filterData, boolean openFilterPop) {
        // The refresh indicator is stopped before the view handles the filters, and only when
        // openFilterPop is set.
        if (openFilterPop) {
            getPageView().stopRefreshView(false);
        }
        getPageView().onFilterDataGetSuccess(filterData, openFilterPop);
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> data) {
        getPageView().onGradeDataGetSuccess(data);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onAttendTimeDataGetSuccess(List<ResponseClassFilterData.ConfigItem> data) {
        getPageView().onAttendTimeDataGetSuccess(data);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IClassChooseView extends IBasePageView {
        void onFilterDataGetSuccess(List<ResponseClassFilterData> data, boolean openFilterPop);

        void onGradeDataGetSuccess(List<ResponseGradeData> data);

        void onAttendTimeDataGetSuccess(List<ResponseClassFilterData.ConfigItem> data);

        void onRefresh(List<CourseCardData> data);

        void onLoadMore(List<CourseCardData> array);
    }
}

/*
 * Backs the home page by requesting home data, badge counts, grades, cities and a tourist city and
 * grade through HomeModel, then forwarding each result to the view. Grades and cities can be
 * delivered together: getGradeData(true) stores the grades and then requests cities, and the city
 * callback pairs the cities with the stored list. Home data, grade and city results switch the
 * page to content, while badge and tourist results are only forwarded.
 */
package com.jalnelia.alrabex.home.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseBadgeCount;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseHomeData;
import com.jalnelia.custom.bean.ResponseTouristCityAndGrade;
import com.jalnelia.alrabex.home.model.HomeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends MvvmBaseViewModel<HomeViewModel.IHomeView, HomeModel>
        implements HomeModel.IHomeListener {

    /**
     * Grades from the latest grade response, kept so the city callback can deliver both lists at
     * once; null until a grade response arrives.
     */
    private List<ResponseGradeData> gradeData;

    public HomeViewModel() {
        model = new HomeModel<>();
        model.register(this);
    }

    public void getHomeData(String cityId, String gradeId, String studentId) {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("grade", gradeId);
        map.put("studentId", studentId);
        model.getHomeData(map);
    }

    public void getBadgeNum(String studentId) {
        Map<String, String> map = new HashMap<>();
        map.put("studentId", studentId);
        model.getBadgeNum(map);
    }

    /**
     * needCity goes to the model with the request and returns in onGradeDataGetSuccess, which
     * decides whether the city request follows.
     */
    public void getGradeData(boolean needCity) {
        Map<String, String> map = new HashMap<>();
        map.put("findFlag", "index");
        model.getGradeData(map, needCity);
    }

    public void getCityData() {
        model.getProvinceAndCity();
    }

    public void getTouristCityAndGrade(String longitude, String latitude) {
        Map map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        model.getTouristCityAndGrade(map);
    }

    @Override
    public void onHomeDataGetSuccess(ResponseHomeData data) {
        getPageView().showContent(false);
        getPageView().onHomeDataGetSuccess(data);
    }

    /**
     * With needCity false, the grades go straight to the view. With needCity true, nothing is
     * shown yet and getCityData runs, so the view only hears of the grades when the cities arrive.
     */
    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> data, boolean needCity) {
        gradeData = data;
        if (!needCity) {
            getPageView().onGradeDataGetSuccess(data);
            getPageView().showContent(false);
        } else {
            getCityData();
        }
    }

    /**
     * Uses the stored grades, so if getCityData is called before any grade response, the view
     * receives null grades.
     */
    @Override
    public void onProvinceAndCityGetSuccess(List<ResponseCityTreeAndCampusData.AreaVosBeanX> areaVosBeanXES) {
        getPageView().onGradeAndCityDataGetSuccess(gradeData, areaVosBeanXES);
        getPageView().showContent(false);
    }

    @Override
    public void onBadgeNumGetSuccess(ResponseBadgeCount data) {
        getPageView().onBadgeNumGetSuccess(data);
    }

    @Override
    public void onTouristCityAndGradeGetSuccess(ResponseTouristCityAndGrade data) {
        getPageView().onTouristCityAndGradeGetSuccess(data);
    }

    /**
     * Always shows a toast and stops the indicator; the error state is shown only when isRefresh
     * is set.
     */
    @Override
    public void onError(String msg, boolean isRefresh) {
        ToastHelper.showShortToast(msg);
        if (isRefresh) {
            getPageView().showRefreshError(msg);
        }
        getPageView().stopRefreshView(false);
    }

    public interface IHomeView extends IBaseView {
        void onHomeDataGetSuccess(ResponseHomeData data);

        void onGradeDataGetSuccess(List<ResponseGradeData> data);

        void onGradeAndCityDataGetSuccess(List<ResponseGradeData> data, List<ResponseCityTreeAndCampusData.AreaVosBeanX> areaVosBeanXES);

        void onBadgeNumGetSuccess(ResponseBadgeCount data);

        void onTouristCityAndGradeGetSuccess(ResponseTouristCityAndGrade data);
    }
}

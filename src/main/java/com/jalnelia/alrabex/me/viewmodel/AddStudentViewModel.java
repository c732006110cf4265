/*
 * Backs the add-student form. It fetches cities with campuses, grades and attending schools,
 * submits the new student and relays each result to the view. getCityTreeAndCampus stores the
 * location outcome, the city name and the first-fetch flag in fields.
 * onCityTreeAndCampusGetSuccess reads those fields to word its hint, so they describe the most
 * recent city request. An error from any request is toasted and stops the refresh indicator.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.alrabex.me.model.AddStudentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddStudentViewModel extends MvvmBaseViewModel<AddStudentViewModel.IAddStudentView, AddStudentModel>
        implements AddStudentModel.IAddStudentListener {

    /**
     * Stays true until a city result has been handled. It chooses between the located-city wording
     * and the selected-city wording.
     */
    private boolean isFirstGet = true;
    /**
     * The city the caller asked for. It is compared with the city name the server returns.
     */
    private String cityName;
    private boolean locationSuccess;

    public AddStudentViewModel() {
        model = new AddStudentModel();
        model.register(this);
    }

    /**
     * Records the three flags before sending the request so the callback can phrase the hint for
     * this request.
     */
    public void getCityTreeAndCampus(String cityName, String latitude, String longitude, boolean locationSuccess, boolean isFirstGet) {
        this.locationSuccess = locationSuccess;
        this.cityName = cityName;
        this.isFirstGet = isFirstGet;
        Map<String, String> p = new HashMap<>();
        p.put("cityName", cityName);
        p.put("latitude", latitude);
        p.put("longitude", longitude);
        model.getCityTreeAndCampus(p);
    }

    public void addStudent(String avatar,
                           String birthDate,
                           String campusId,
                           String cityId,
                           String gradeId,
                           String schoolId,
                           String studentName,
                           boolean weatherBoy,
                           String contactName,
                           String contactMobile,
                           String address) {
        Map<String, String> p = new HashMap<>();
        p.put("avatar", avatar);
        p.put("birthDate", birthDate);
        p.put("campusId", campusId);
        p.put("cityId", cityId);
        p.put("gradeId", gradeId);
        p.put("schoolId", schoolId);
        p.put("studentName", studentName);
        // The boolean is sent as the text "true" or "false".
        p.put("weatherBoy", "" + weatherBoy);
        p.put("contactMobile", contactMobile);
        p.put("contactName", contactName);
        p.put("address", address);
        model.addStudent(p);
    }

    /**
     * The grade argument is sent under the key gradeId.
     */
    public void getAttendingSchool(String cityId, String grade) {
        Map<String, String> p = new HashMap<>();
        p.put("cityId", cityId);
        p.put("gradeId", grade);
        model.getAttendingSchool(p);
    }

    public void getGradeData() {
        model.getGradeData();
    }

    @Override
    public void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData data) {
        //根据当前定位结果判断提示
        String hintStr = "";
        // Example: location succeeded, cityName equals the returned city name and this is the
        // first fetch, so the located-city hint is used. The same match on a later fetch gives the
        // selected-city hint. A mismatch says the located city has no campus and names the
        // returned city. A failed location says so and names the returned city.
        if (locationSuccess) {
            //定位成功
            if (cityName != null && data.getCity() != null && cityName.equals(data.getCity().getCityName()))
                //定位城市有校区
                hintStr = isFirstGet ? "当前定位城市：" + data.getCity().getCityName() : "当前选择城市：" + data.getCity().getCityName();
            else
                //定位城市无校区
                hintStr = "当前定位城市无校区,已默认展示" + (data.getCity() != null ? data.getCity().getCityName() : "");
        } else {
            //定位失败
            hintStr = "定位失败,已默认展示" + (data.getCity() != null ? data.getCity().getCityName() : "");
        }
        // With no city in the result, cityId, cityName and parentName are passed as empty strings,
        // and the hints end without a name.
        getPageView().onCityTreeAndCampusGetSuccess(data, hintStr, data.getCity() != null ? data.getCity().getId() : "",
                data.getCity() != null ? data.getCity().getCityName() : "",
                data.getCity() != null ? data.getCity().getParentName() : "");
        getPageView().showContent(false);
        // Cleared only after a successful result, so later hints use the selected-city wording.
        isFirstGet = false;
    }

    @Override
    public void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> data) {
        getPageView().onAttendingSchoolGetSuccess(data);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> data) {
        getPageView().onGradeDataGetSuccess(data);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onStudentAddSuccess() {
        getPageView().onStudentAddSuccess();
        getPageView().showContent(false);
    }

    @Override
    public void onError(String msg) {
        // Every request shares this path, so the toast cannot tell which request failed.
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IAddStudentView extends IBaseView {

        void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData data, String hintStr, String cityId, String cityName, String parentName);

        void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> data);

        void onGradeDataGetSuccess(List<ResponseGradeData> data);

        void onStudentAddSuccess();
    }
}

/*
 * Connects a login-info screen to LoginInfoModel. It packs request parameters into maps and hands
 * them to the model, and it receives the results through the ILoginInfoListener callbacks it
 * registers for in its constructor. For the city and campus lookup it saves the caller's city
 * name, location flag and first-request flag, then uses them when the reply arrives to build the
 * tip text. Each success callback passes its data to the page view and then calls showContent or
 * stopRefreshView on it. Errors are shown as a toast.
 */
package com.jalnelia.alrabex.login.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.alrabex.login.model.LoginInfoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginInfoViewModel extends MvvmBaseViewModel<LoginInfoViewModel.ILoginInfoView, LoginInfoModel> implements LoginInfoModel.ILoginInfoListener {
    /**
     * Written by getCityTreeAndCampus and read by onCityTreeAndCampusGetSuccess. If two requests
     * overlap, the reply is judged by whichever call set these last.
     */
    private boolean locationSuccess;
    private String cityName;
    /**
     * Starts true, and each city reply sets it back to false. Each getCityTreeAndCampus call
     * overwrites it with the caller's value.
     */
    private boolean isFirstGet = true;

    public LoginInfoViewModel() {
        model = new LoginInfoModel();
        model.register(this);
    }

    public void getCityTreeAndCampus(String cityName, String latitude, String longitude, boolean locationSuccess,boolean isFirstGet) {
        // The flags are stored before the request goes out because the reply callback gets only
        // the response data and has no other way to know them.
        this.locationSuccess = locationSuccess;
        this.cityName = cityName;
        this.isFirstGet=isFirstGet;
        Map<String, String> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        model.getCityTreeAndCampus(map);
    }

    public void addStudent(String avatar,String campusId, String cityId, String gradeId, String studentName, boolean weatherBoy) {
        // A raw Map lets the boolean weatherBoy sit beside the string values.
        Map map = new HashMap<>();
        map.put("avatar", avatar);
        map.put("campusId", campusId);
        map.put("cityId", cityId);
        map.put("gradeId", gradeId);
        map.put("studentName", studentName);
        map.put("weatherBoy", weatherBoy);
        model.addStudent(map);
    }

    @Override
    public void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData cityTreeAndCampusData) {
        String cityTip = "";
        // Tip choice. If location succeeded and the returned city name equals the saved cityName,
        // the tip names the located city on a first request and the selected city afterwards. For
        // example, saved "X" with reply city "X" and isFirstGet true gives the located-city tip. A
        // name mismatch or a null city gives the no-campus tip, and a failed location gives the
        // location-failed tip. Both of those append the returned city name, or nothing when the
        // city is null.
        if (locationSuccess) {
            if(this.cityName!=null&&cityTreeAndCampusData.getCity()!=null&&this.cityName.equals(cityTreeAndCampusData.getCity().getCityName())) {
                if(isFirstGet){
                    cityTip = "当前定位城市：" + cityTreeAndCampusData.getCity().getCityName();
                }else{
                    cityTip = "当前选择城市：" + cityTreeAndCampusData.getCity().getCityName();
                }
            }else{
                cityTip="当前定位城市无设置校区,已默认展示"+(cityTreeAndCampusData.getCity()!=null?cityTreeAndCampusData.getCity().getCityName():"");
            }
        } else {
            cityTip = "当前定位失败,已默认展示" + (cityTreeAndCampusData.getCity()!=null?cityTreeAndCampusData.getCity().getCityName():"");
        }
        // When the reply has no city, the id, name and parent name are passed as empty strings.
        getPageView().onCityTreeAndCampusGetSuccess(cityTreeAndCampusData, cityTip, cityTreeAndCampusData.getCity()!=null?cityTreeAndCampusData.getCity().getId():"",cityTreeAndCampusData.getCity()!=null?cityTreeAndCampusData.getCity().getCityName():"",cityTreeAndCampusData.getCity()!=null?cityTreeAndCampusData.getCity().getParentName():"");
        getPageView().showContent(false);
        // Later replies get the selected-city wording unless the next request passes true again.
        isFirstGet=false;
    }

    public void getGradeData() {
        model.getGradeData();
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
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface ILoginInfoView extends IBaseView {
        void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData cityTreeAndCampusData, String cityTip,String id,String cityName,String parentName);

        void onGradeDataGetSuccess(List<ResponseGradeData> data);

        void onStudentAddSuccess();

    }
}

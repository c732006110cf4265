/*
 * Edits a student's profile and fetches the option lists the edit form needs: grades, provinces
 * and cities, schools, campuses and avatar images. Each request goes to StudentInfoModel, whose
 * matching callback here passes the data to the view. editStudent records the submitted values in
 * the user field and onStudentEditSuccess reads them back, so a second edit sent before the first
 * succeeds leaves only the later values there.
 */
package com.jalnelia.alrabex.me.viewmodel;

import android.text.TextUtils;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseHeadImgData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.event.HomeAndStudyUpdateEvent;
import com.jalnelia.alrabex.me.model.StudentInfoModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StudentInfoViewModel extends MvvmBaseViewModel<StudentInfoViewModel.IStudentInfoView, StudentInfoModel>
        implements StudentInfoModel.IStudentInfoListener {

    /**
     * Holds the values of the latest editStudent call for onStudentEditSuccess to copy into the
     * cached main user; it starts as an empty StudentList.
     */
    private ResponseUserInfoAndStudentList.StudentList user = new ResponseUserInfoAndStudentList.StudentList();


    public StudentInfoViewModel() {
        model = new StudentInfoModel();
        model.register(this);
    }

    /**
     * Stores every argument on user and sends them under the server's names, which differ from the
     * setters: "id", "avatar", "birthDate", "schoolId". The city, campus, grade and school names
     * are kept on user only; the request carries just their ids.
     */
    public void editStudent(String studentId, String avatarUrl, String birthday, String campusId, String campusName,
                            String cityId, String cityName, String gradeId, String gradeName, String schoolId, String schoolName,
                            String studentName, boolean sex, String contactName, String contactMobile, String address) {
        user.setStudentId(studentId);
        user.setCityId(cityId);
        user.setCityName(cityName);
        user.setGrade(gradeId);
        user.setGradeName(gradeName);
        user.setStudentHeadImgUrl(avatarUrl);
        user.setBirthday(birthday);
        user.setCampusId(campusId);
        user.setCampusName(campusName);
        user.setAttendSchoolId(schoolId);
        user.setAttendSchoolName(schoolName);
        user.setStudentSex(sex);
        user.setStudentName(studentName);
        user.setContactName(contactName);
        user.setContactMobile(contactMobile);
        user.setAddress(address);
        Map<String, String> param = new HashMap<>();
        param.put("id", studentId);
        param.put("avatar", avatarUrl);
        param.put("birthDate", birthday);
        param.put("campusId", campusId);
        param.put("cityId", cityId);
        param.put("gradeId", gradeId);
        param.put("schoolId", schoolId);
        param.put("studentName", studentName);
        // The boolean becomes the text "true" or "false", so sex=true sends weatherBoy=true.
        param.put("weatherBoy", String.valueOf(sex));
        param.put("contactName", contactName);
        param.put("contactMobile", contactMobile);
        param.put("address", address);
        model.editStudent(param);
    }

    public void getAttendingSchool(String cityId, String gradeId) {
        Map<String, String> param = new HashMap<>();
        param.put("cityId", cityId);
        param.put("gradeId", gradeId);
        model.getAttendingSchool(param);
    }

    public void getGradeData() {
        model.getGradeData();
    }

    public void getProvinceAndCity() {
        model.getProvinceAndCity();
    }

    public void getHeadImgs() {
        model.getHeadImgs();
    }

    public void getCampus(String cityId) {
        Map<String, String> param = new HashMap<>();
        param.put("cityId", cityId);
        model.getCampus(param);
    }

    /**
     * The four option-list callbacks deliver their data and then stop the refresh indicator, while
     * the edit and avatar callbacks switch the view to its content state instead.
     */
    @Override
    public void onCampusGetSuccess(ResponseCityTreeAndCampusData.CampusOrganTreeVoBean campusData) {
        getPageView().onCampusGetSuccess(campusData);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> responseAttendingSchoolData) {
        getPageView().onAttendingSchoolGetSuccess(responseAttendingSchoolData);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> responseGradeData) {
        getPageView().onGradeDataGetSuccess(responseGradeData);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onProvinceAndCityGetSuccess(List<ResponseCityTreeAndCampusData.AreaVosBeanX> responseProvinceAndCityData) {
        getPageView().onProvinceAndCityGetSuccess(responseProvinceAndCityData);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onStudentEditSuccess() {
        // The cache is changed only when a cached main user exists and has the edited student's
        // id; otherwise the view is just told that the edit succeeded.
        ResponseUserInfoAndStudentList.StudentList cUser = StudentListCompareUtil.getMainUser();
        if (cUser != null && cUser.getStudentId().equals(user.getStudentId())) {
            // The old city and grade are saved before being overwritten so the change check below
            // can compare them.
            String cacheCityId = cUser.getCityId();
            String cacheGrade = cUser.getGrade();
            cUser.setCityId(user.getCityId());
            cUser.setCityName(user.getCityName());
            cUser.setGrade(user.getGrade());
            cUser.setGradeName(user.getGradeName());
            cUser.setStudentHeadImgUrl(user.getStudentHeadImgUrl());
            cUser.setAttendSchoolId(user.getAttendSchoolId());
            cUser.setAttendSchoolName(user.getAttendSchoolName());
            cUser.setStudentSex(user.isStudentSex());
            cUser.setCampusName(user.getCampusName());
            cUser.setCampusId(user.getCampusId());
            cUser.setBirthday(user.getBirthday());
            // The contact name, mobile and address sent with the edit are not copied onto the
            // cached user.
            cUser.setStudentName(user.getStudentName());

            // The updated user is written back before the event is posted.
            StudentListCompareUtil.putMainUser(cUser);
            // && binds tighter than ||, so the event fires when the old city is non-empty and
            // differs, or the old grade is non-empty and differs; for example, old city "10" and
            // new "12" posts it, while an empty old city does not.
            if (!TextUtils.isEmpty(cacheCityId) && !cacheCityId.equals(user.getCityId())
                    || !TextUtils.isEmpty(cacheGrade) && !cacheGrade.equals(user.getGrade())) {
                //城市或学段变化，刷新首页和学堂
                EventBus.getDefault().post(new HomeAndStudyUpdateEvent());
            }
        }
        getPageView().onStudentEditSuccess();
        getPageView().showContent(false);
    }

    @Override
    public void onHeadImgsGetSuccess(ResponseHeadImgData model) {
        getPageView().onHeadImgsGetSuccess(model);
        getPageView().showContent(false);
    }

    @Override
    public void onError(String s) {
        ToastHelper.showShortToast(s);
        // Every failure toasts its message and stops the refresh indicator, whichever request
        // failed.
        getPageView().stopRefreshView(false);
    }

    public interface IStudentInfoView extends IBaseView {
        void onGradeDataGetSuccess(List<ResponseGradeData> responseGradeData);

        void onProvinceAndCityGetSuccess(List<ResponseCityTreeAndCampusData.AreaVosBeanX> responseProvinceAndCityData);

        void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> responseAttendingSchoolData);

        void onCampusGetSuccess(ResponseCityTreeAndCampusData.CampusOrganTreeVoBean campusOrganTreeVo);

        void onStudentEditSuccess();

        void onHeadImgsGetSuccess(ResponseHeadImgData model);
    }
}

/*
 * Drives a study schedule screen through StudyModel: findMyCourse packs student ids and a date
 * range into a request map, getAllStudents forwards its flag, and the model's callbacks update
 * IStudyView. Null course data and an empty student list both go through onError, which shows a
 * toast and stops the refresh view.
 */
package com.jalnelia.alrabex.study.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseMyCourseData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.study.model.StudyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyViewModel extends MvvmBaseViewModel<StudyViewModel.IStudyView, StudyModel> implements StudyModel.IStudyListener {

    public StudyViewModel() {
        model = new StudyModel<StudyModel.IStudyListener>();
        model.register(this);
    }

    public void findMyCourse(List<String> studentIds, String startDate, String endDate) {
        // Raw map with the keys studentIds (the list), startDate and endDate; the dates are passed
        // on as given, with no format check.
        Map map = new HashMap();
        map.put("studentIds", studentIds);
        map.put("endDate", endDate);
        map.put("startDate", startDate);
        model.findMyCourse(map);
    }

    public void getAllStudents(boolean showStudentsDialog) {
        model.getAllStudents(showStudentsDialog);
    }

    @Override
    public void onCourseSuccess(ResponseMyCourseData data) {
        // Null data is reported the same way as a server failure. Otherwise the data is delivered
        // before the content view is shown.
        if (data != null) {
            getPageView().onCourseSuccess(data);
            getPageView().showContent(false);
        } else {
            onError("服务器开小差了");
        }
    }

    @Override
    public void onError(final String msg) {
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onStudentInfoGetSuccess(boolean showStudentsDialog, ArrayList<ResponseUserInfoAndStudentList.StudentList> studentList) {
        // A null or empty list goes to onError, so the view is not given the list.
        if (studentList == null || studentList.size() < 1) {
            onError("当前账号不存在学员");
            return;
        }
        // Only the dialog-opening load stops the refresh view here; the other path leaves it to
        // later callbacks.
        if (showStudentsDialog) {
            getPageView().stopRefreshView(false);
        }
        getPageView().onStudentInfoGetSuccess(showStudentsDialog, studentList);
    }

    public interface IStudyView extends IBaseView {

        void onStudentInfoGetSuccess(boolean showStudentsDialog, ArrayList<ResponseUserInfoAndStudentList.StudentList> studentList);

        void onCourseSuccess(ResponseMyCourseData data);

        void onError();
    }
}

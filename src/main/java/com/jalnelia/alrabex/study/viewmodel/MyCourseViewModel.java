/*
 * Connects a paged course list screen to MyCourseModel: the constructor creates the model and
 * registers this object as its listener, refresh and loadNextPage pass request maps straight
 * through, and the model's callbacks become calls on IMyCourseView. onLoadSuccess uses the
 * first-page and final-data flags to choose between showing content, showing an empty state and
 * ending the load-more view. Student lookups end either in a list for the view or in a toast.
 */
package com.jalnelia.alrabex.study.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseAllCourse;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.study.model.MyCourseModel;

import java.util.ArrayList;
import java.util.Map;

public class MyCourseViewModel extends MvvmBaseViewModel<MyCourseViewModel.IMyCourseView, MyCourseModel> implements MyCourseModel.ICourseListener<ResponseAllCourse> {

    public MyCourseViewModel() {
        model = new MyCourseModel();
        // Without this registration the model has no listener, and none of the callbacks below
        // would run.
        model.register(this);
    }

    public void refresh(Map map) {
        model.refresh(map);
    }

    public void loadNextPage(Map map) {
        model.loadNexPage(map);
    }

    public void getAllStudents() {
        model.getAllStudents();
    }

    @Override
    public void onLoadSuccess(ResponseAllCourse data, boolean isFinalData, boolean isFirstPage, boolean isNextPage) {
        // On the first page, final data means there is nothing to list, so the empty view is
        // shown. On later pages, final data only stops the refresh view with true and passes no
        // data on.
        if (isFirstPage) {
            if (!isFinalData) {
                getPageView().showContent(true);
                getPageView().onAllCourseGetSuccess(data, isFirstPage);
            } else {
                getPageView().showRefreshEmpty();
            }
        } else {
            if (isFinalData) {
                getPageView().stopRefreshView(true);
            } else {
                getPageView().stopRefreshView(false);
                getPageView().onAllCourseGetSuccess(data, isFirstPage);
            }
        }
    }

    @Override
    public void onLoadFail(String msg, boolean isFirstPage) {
        // When no page view is attached, the failure is dropped.
        if(getPageView() != null)
        if (isFirstPage) {
            getPageView().showRefreshError(msg);
        } else {
            getPageView().onLoadMoreFail(msg);
        }
    }

    @Override
    public void onStudentInfoGetSuccess(ArrayList<ResponseUserInfoAndStudentList.StudentList> studentList) {
        // A null or empty list counts as no students: a toast is shown, the refresh view is
        // stopped, and the view never receives the list.
        if (studentList == null || studentList.size() < 1) {
            ToastHelper.showShortToast("当前账号不存在学员");
            getPageView().stopRefreshView(false);
            return;
        }
        getPageView().onStudentInfoGetSuccess(studentList);
    }

    public interface IMyCourseView extends IBasePageView {
        void onAllCourseGetSuccess(ResponseAllCourse data, boolean isFirstPage);

        void onStudentInfoGetSuccess(ArrayList<ResponseUserInfoAndStudentList.StudentList> studentList);
    }
}

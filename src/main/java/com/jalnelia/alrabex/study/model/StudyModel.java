/*
 * Sends two requests, one for course data built from the given params and one for the student
 * list. Each success or error is passed to every registered listener that implements
 * IStudyListener; all other listeners are skipped. apiStore and apiSubscribe are inherited from
 * YytBaseModel.
 */
package com.jalnelia.alrabex.study.model;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseMyCourseData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.ArrayList;
import java.util.Map;

public class StudyModel<T> extends YytBaseModel<T>
{
    public void findMyCourse(Map params)
    {
        apiSubscribe(apiStore.findMyCourse(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseMyCourseData>>()
        {
            @Override
            public void onSuccess(BaseResponseData<ResponseMyCourseData> responseMyCourseDataBaseResponseData)
            {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList)
                {
                    if (listener instanceof IStudyListener)
                        ((IStudyListener)listener).onCourseSuccess(responseMyCourseDataBaseResponseData.getData());
                }
            }
    
            @Override
            public void onError(String s, int i)
            {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList)
                {
                    if (listener instanceof IStudyListener)
                        ((IStudyListener)listener).onError(s);
                }
            }
        });
    }
    
    /**
     * showStudentsDialog is not used for the request; it is passed back unchanged so the listener
     * knows what prompted it.
     */
    public void getAllStudents(boolean showStudentsDialog)
    {
        // Sends a request built from an empty string.
        apiSubscribe(apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody("")), new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>()
        {
            @Override
            public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> response)
            {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList)
                {
                    if (listener instanceof IStudyListener)
                        ((IStudyListener)listener).onStudentInfoGetSuccess(showStudentsDialog, response.getData().getStudentList());
                }
            }
            
            @Override
            public void onError(String s, int i)
            {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList)
                {
                    if (listener instanceof IStudyListener)
                        ((IStudyListener)listener).onError(s);
                }
            }
        });
    }
    
    /**
     * Both requests report failures through the same onError, so the message alone does not say
     * which request failed.
     */
    public interface IStudyListener extends SuperBaseModel.IBaseModelListener
    {
        void onCourseSuccess(ResponseMyCourseData responseMyCourseData);
        void onStudentInfoGetSuccess(boolean showStudentsDialog, ArrayList<ResponseUserInfoAndStudentList.StudentList> studentLists);
    
        void onError(String msg);
    }
}

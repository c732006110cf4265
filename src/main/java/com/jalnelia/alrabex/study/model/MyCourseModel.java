/*
 * Loads the course list page by page and also fetches the student list. refresh(params) resets the
 * page to 1, while loadNexPage sends the current page number. After each successful load the page
 * counter moves on, so the next call asks for the following page. Course results pass through the
 * inherited loadSuccess and loadFail. Student results go only to listeners that implement
 * ICourseListener.
 */
package com.jalnelia.alrabex.study.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseAllCourse;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.ArrayList;
import java.util.Map;

public class MyCourseModel extends BasePageModel<ResponseAllCourse>
{
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();
    /**
     * Writes the current pageNum into the params. If params is null, load gets null and no page is
     * sent.
     */
    public void loadNexPage(Map<String, String> params)
    {
        this.isRefresh = false;
        if (params != null)
            params.put("page", String.valueOf(pageNum));
        load(params);
    }
    
    
    /**
     * The no-argument refresh does nothing, so callers must use refresh(Map) to reload.
     */
    @Override
    public void refresh()
    {
        
    }
    
    public void refresh(Map<String, String> params)
    {
        this.isRefresh = true;
        if (params != null)
        {
            pageNum = 1;
            params.put("page", String.valueOf(pageNum));
        }
        load(params);
    }
    
    
    public void getAllStudents()
    {
        // Sends a request built from an empty string.
        apiSubscribe(apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody("")), new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>()
        {
            @Override
            public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> response)
            {
                for (SuperBaseModel.IBaseModelListener listener : mListenerArrayList)
                {
                    if (listener instanceof ICourseListener)
                    {
                        ((ICourseListener)listener).onStudentInfoGetSuccess(response.getData().getStudentList());
                    }
                }
            }
            
            @Override
            public void onError(String s, int code)
            {
                // Student-list errors are reported as a load failure with the refresh flag set to
                // false.
                loadFail(s, false);
            }
        });
    }
    
    @Override
    protected void load(Map map)
    {
        // Captures the refresh flag when the request is sent, because a later call may change
        // isRefresh before this response arrives.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getAllCourse(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseAllCourse>>()
        {
            @Override
            public void onSuccess(BaseResponseData<ResponseAllCourse> responseAllCourseBaseResponseData)
            {
                // Example: a refresh asks for page 1 and on success sets pageNum to 2; the next
                // loadNexPage sends 2 and on success moves it to 3. A failed request leaves
                // pageNum unchanged, so a retry asks for the same page again.
                pageNum = requestIsRefresh ? 2 : pageNum + 1;
                // Any non-empty class list counts as "maybe more". Only a missing or empty list
                // ends paging.
                boolean noMore = true, hasData = false;
                if (responseAllCourseBaseResponseData.getData() != null && responseAllCourseBaseResponseData.getData().getClassList() != null && responseAllCourseBaseResponseData.getData().getClassList().size() > 0)
                {
                    noMore = false;
                    hasData = true;
                }
                
                loadSuccess(responseAllCourseBaseResponseData.getData(), noMore, requestIsRefresh, hasData);
            }
    
            @Override
            public void onError(String s, int code)
            {
                loadFail(s, requestIsRefresh);
            }
        });
    }
    
    public interface ICourseListener<T> extends BasePageModel.IModelListener<T>
    {
        void onStudentInfoGetSuccess(ArrayList<ResponseUserInfoAndStudentList.StudentList> studentLists);
    }
}

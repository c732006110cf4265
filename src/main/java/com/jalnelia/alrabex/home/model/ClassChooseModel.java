/*
 * Loads a paged list of course cards for a class-choosing screen, along with the filter,
 * attend-time and grade data shown beside it. initPageData starts the filter request and the first
 * page together. loadNexPage then asks for the page held in the inherited pageNum, which each
 * successful list response moves forward. List results go through the inherited loadSuccess and
 * loadFail, while the side requests call each registered listener that implements
 * IClassChooseListener directly and skip all others.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.model.BasePageModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.bean.ResponseClassFilterData;
import com.jalnelia.custom.bean.ResponseClassInfoListData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;

import java.util.List;
import java.util.Map;

public class ClassChooseModel extends BasePageModel<List<CourseCardData>> {

    /**
     * Fetched once per instance from the shared YytApis instance; every request in this class goes
     * through it.
     */
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    /**
     * The filter, attend-time and grade requests all report failure through this single onError,
     * so a listener cannot tell from the callback which one failed.
     */
    public interface IClassChooseListener<T> extends IModelListener<T> {
        void onError(String message);

        void onFilterDataGetSuccess(List<ResponseClassFilterData> filterData, boolean openFilterPop);

        void onGradeDataGetSuccess(List<ResponseGradeData> gradeData);

        void onAttendTimeDataGetSuccess(List<ResponseClassFilterData.ConfigItem> attendTimeData);
    }

    /**
     * The two requests are independent and their responses can arrive in either order, so the
     * first page may come before the filter data.
     */
    public void initPageData(Map<String, Object> params, boolean isOpen) {
        getFilterInfo(params, isOpen);
        refresh(params);
    }

    /**
     * openFilterPop is never sent to the server; it is handed back unchanged in
     * onFilterDataGetSuccess so the caller knows whether this load should open the filter popup.
     */
    public void getFilterInfo(Map<String, Object> params, boolean openFilterPop) {
        apiSubscribe(apiStore.getClassFilterInfo(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<List<ResponseClassFilterData>>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassChooseListener) {
                        ((IClassChooseListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseClassFilterData>> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassChooseListener) {
                        ((IClassChooseListener) iBaseModelListener).onFilterDataGetSuccess(data.getData(), openFilterPop);
                    }
                }
            }
        });
    }

    public void getFilterAttendTimeInfo(Map<String, String> params) {
        apiSubscribe(apiStore.getClassFilterAttendTimeInfo(UpLoadConvertHelper.convertToRequestBody(params)), new BaseNoDataObserver<BaseResponseData<List<ResponseClassFilterData.ConfigItem>>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassChooseListener) {
                        ((IClassChooseListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseClassFilterData.ConfigItem>> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassChooseListener) {
                        ((IClassChooseListener) iBaseModelListener).onAttendTimeDataGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    /**
     * Does nothing; a reload has to go through refresh(Map), which carries the query params.
     */
    @Override
    public void refresh() {
    }

    /**
     * Writes page "1" into the caller's map in place, so reusing the same map in loadNexPage
     * overwrites that key. A null map gets no page key, but the request is still sent.
     */
    public void refresh(Map<String, Object> params) {
        isRefresh = true;
        if (params != null) {
            params.put("page", String.valueOf(1));
        }
        load(params);
    }

    public void getGradeData(Map<String, String> params) {
        apiSubscribe(apiStore.getGradeData(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<List<ResponseGradeData>>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassChooseListener) {
                        ((IClassChooseListener) iBaseModelListener).onError(message);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseGradeData>> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IClassChooseListener) {
                        ((IClassChooseListener) iBaseModelListener).onGradeDataGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    /**
     * Trace: a refresh sends page 1 and its success sets pageNum to 2, so this call sends page 2,
     * and its success sets pageNum to 3. The error handler in load leaves pageNum unchanged, so a
     * retry after a failure asks for the same page.
     */
    public void loadNexPage(Map<String, Object> params) {
        isRefresh = false;
        if (params != null) {
            params.put("page", String.valueOf(pageNum));
        }
        load(params);
    }

    @Override
    protected void load(Map params) {
        // The callback uses isRefresh as it was when the request was sent, not when the response
        // arrives. Each response is therefore handled as the kind of call that sent it.
        final boolean requestIsRefresh = isRefresh;
        apiSubscribe(apiStore.getClassInfoList(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseClassInfoListData>>() {
            @Override
            public void onError(String message, int code) {
                loadFail(message, requestIsRefresh);
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseClassInfoListData> data) {
                // Set to 2 after a refresh because page 1 has just arrived; otherwise it moves one
                // past the page just received.
                pageNum = requestIsRefresh ? 2 : pageNum + 1;
                boolean hasNextPage = false;
                // Any non-empty page counts as having more, so paging ends only once a request
                // returns an empty or null list. The second loadSuccess argument is always the
                // opposite of the fourth.
                if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                    hasNextPage = true;
                }
                loadSuccess(data.getData().getList(), !hasNextPage, requestIsRefresh, hasNextPage);
            }
        });
    }
}

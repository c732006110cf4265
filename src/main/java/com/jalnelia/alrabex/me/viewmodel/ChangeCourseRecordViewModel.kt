/*
 * Pages through a student's class-change records, ten per request by default, and publishes each
 * page on dataState as a ListDataUiState. pageNum is state shared across calls: a refresh resets
 * it to 1, and each successful response advances it, so a later call with isRefresh false asks for
 * the next page. The flags in each posted state let the list screen tell replacing from appending,
 * an empty first page from an exhausted list, and failure from success.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.bean.ListDataUiState
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseChangeCourseRecordData
import com.jalnelia.custom.observer.BaseObserver
import java.util.HashMap

class ChangeCourseRecordViewModel : BaseViewModel() {
    /**
     * One-based page counter, read when each request is built and incremented on a successful
     * response.
     */
    var pageNum = 1
    /**
     * Page size sent to the server and also the threshold that decides hasMore.
     */
    var pageLimit = 10
    var dataState = MutableLiveData<ListDataUiState<ResponseChangeCourseRecordData>>()

    fun getChangeCourseRecord(studentId: String, isRefresh: Boolean = true) {
        val requestData = HashMap<String, String>()
        requestData["studentId"] = studentId
        // Resetting before the page is read makes every refresh request page 1.
        if (isRefresh) {
            pageNum = 1
        }
        requestData["page"] = pageNum.toString()
        requestData["pageSize"] = pageLimit.toString()
        val observable = YytApis.getInstance().apiStore.getAdjustCourseRecord(
            UpLoadConvertHelper.convertToRequestBody(
                requestData
            )
        )
        apiSubscribe(
            observable, object : BaseObserver<BaseResponseData<List<ResponseChangeCourseRecordData>>>() {
                override fun onSuccess(t: BaseResponseData<List<ResponseChangeCourseRecordData>>?) {
                    // Example: after a refresh pageNum is 1; a success moves it to 2, so the next
                    // load-more asks for page 2. onError and onNullData leave it unchanged, so the
                    // same page is requested again.
                    pageNum++
                    t?.let {
                        val data = it.data as List<ResponseChangeCourseRecordData>
                        // With pageLimit 10, ten items give hasMore true and seven give false;
                        // zero items on a refresh also set isRefreshEmpty, while zero on a
                        // load-more sets only isEmpty.
                        val isEmpty = data.size <= 0
                        // A full page means another may follow.
                        val uiState = ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = isEmpty,
                            hasMore = data.size >= pageLimit,
                            isRefreshEmpty = isRefresh && isEmpty,
                            listData = data
                        )
                        dataState.postValue(uiState)
                    }
                }

                override fun onError(errMsg: String?, code: Int) {
                    // Failure passes, by position, false, the message or an empty string, the
                    // refresh flag, three false values and an empty list.
                    val uiState = ListDataUiState<ResponseChangeCourseRecordData>(
                        false,
                        errMsg ?: "",
                        isRefresh,
                        false,
                        false,
                        false, arrayListOf()
                    )
                    dataState.postValue(uiState)
                }

                override fun onNullData(t: BaseResponseData<List<ResponseChangeCourseRecordData>>?) {
                    // An empty body is reported as a successful empty page with no further pages;
                    // isRefreshEmpty simply follows isRefresh.
                    val uiState = ListDataUiState<ResponseChangeCourseRecordData>(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = true,
                        hasMore = false,
                        isRefreshEmpty = isRefresh,
                        listData = arrayListOf()
                    )
                    dataState.postValue(uiState)
                }
            })
    }
}

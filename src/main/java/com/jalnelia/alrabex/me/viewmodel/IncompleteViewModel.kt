/*
 * Pages through a student's incomplete classes for the class-change flow, posting each page on
 * dataState as a ListDataUiState. A fixed findFlag narrows the query on every request. The page
 * counter is reset on refresh and advanced on each successful response, so successive non-refresh
 * calls walk forward one page at a time, while the flags in each posted state separate a first
 * load from an appended page.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.bean.ListDataUiState
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseIncompleteClassData
import com.jalnelia.custom.observer.BaseObserver
import java.util.HashMap

class IncompleteViewModel : BaseViewModel() {
    /**
     * Shared between calls; after an error or empty body it stays on the last requested page, so a
     * retry asks for the same page.
     */
    var pageNum = 1
    var pageLimit = 10
    var dataState = MutableLiveData<ListDataUiState<ResponseIncompleteClassData>>()

    fun getIncompleteCourse(
        studentId: String, isRefresh: Boolean
    ) {
        // The reset happens before the map is built, so a refresh always sends page "1".
        if (isRefresh) {
            pageNum = 1
        }
        val requestData = HashMap<String, String>()
        requestData["studentId"] = studentId
        // Constant filter value sent with every request, not derived from the arguments.
        requestData["findFlag"] = "adjust_class"
        requestData["page"] = pageNum.toString()
        requestData["pageSize"] = pageLimit.toString()
        val observable = YytApis.getInstance().apiStore.getChangeClassIncomplete(
            UpLoadConvertHelper.convertToRequestBody(requestData)
        )
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<List<ResponseIncompleteClassData>>>() {
            override fun onSuccess(t: BaseResponseData<List<ResponseIncompleteClassData>>?) {
                // Example: page 1 with pageLimit 10 returns 10 items, so hasMore is true and
                // pageNum becomes 2; page 2 returns 4 items, hasMore is false and pageNum becomes
                // 3.
                pageNum++
                t?.let {
                    val data = it.data as List<ResponseIncompleteClassData>
                    val isEmpty = data.size <= 0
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
                // Failure passes, by position, false, the message or an empty string, the refresh
                // flag, three false values and an empty list.
                val uiState = ListDataUiState<ResponseIncompleteClassData>(
                    false,
                    errMsg ?: "",
                    isRefresh,
                    false,
                    false,
                    false, arrayListOf()
                )
                dataState.postValue(uiState)
            }

            override fun onNullData(t: BaseResponseData<List<ResponseIncompleteClassData>>?) {
                // An empty body counts as a successful empty page with hasMore false;
                // isRefreshEmpty is true only when this call was a refresh.
                val uiState = ListDataUiState<ResponseIncompleteClassData>(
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

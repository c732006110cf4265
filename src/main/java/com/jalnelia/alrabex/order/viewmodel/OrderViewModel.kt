/*
 * Fetches a student's order list page by page and publishes each page as a ListDataUiState on
 * dataState. getOrderList resets pageNum on refresh and sends page, limit and status as strings.
 * The observer advances pageNum only when onSuccess runs, so the next non-refresh call asks for
 * the following page. Error and null-data responses post an empty list with the same isRefresh
 * flag, so the screen can tell a failed reload from a failed load-more.
 */
package com.jalnelia.alrabex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.bean.ListDataUiState
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseListData
import com.jalnelia.custom.bean.ResponseOrderListData
import com.jalnelia.custom.observer.BaseObserver

class OrderViewModel : BaseViewModel() {

    /**
     * Next page to request, starting at 1. It persists across calls, so load-more depends on
     * earlier successes.
     */
    var pageNum = 1
    var pageLimit = 10

    var dataState = MutableLiveData<ListDataUiState<ResponseOrderListData>>()

    // 获取订单列表
    fun getOrderList(studentId: String, status: Int = 1, isRefresh: Boolean = true) {
        if (isRefresh) {
            pageNum = 1
        }

        val uploadData: MutableMap<String, Any> = HashMap<String, Any>()
        uploadData["studentId"] = studentId
        // Every value is sent as a string, for example limit "10", page "1" and status "1" for a
        // default refresh.
        uploadData["limit"] = "$pageLimit"
        uploadData["page"] = "$pageNum"
        uploadData["status"] = "$status"

        val observable =
            YytApis.getInstance().apiStore.getOrderList(UpLoadConvertHelper.convertToRequestBody(uploadData))
        apiSubscribe(observable, object : BaseObserver<BaseResponseData<ResponseListData<ResponseOrderListData>>>(){
            override fun onSuccess(t: BaseResponseData<ResponseListData<ResponseOrderListData>>?) {
                // Incremented before t is checked, so even a null response moves to the next page.
                // For example, a refresh sends page 1, success sets pageNum to 2, and the next
                // load-more sends page 2.
                pageNum++
                t?.let {
                    // A null data field posts nothing. isNoMore is true only when a refresh
                    // returns an empty list; an empty load-more page sets isEmpty but leaves
                    // isNoMore false.
                    t.data?.let { data ->
                        val dataUiState = ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = data.list.size <= 0,
                            hasMore = data.isHasNext,
                            isNoMore = isRefresh && data.list.size <= 0,
                            listData = data.list
                        )
                        dataState.postValue(dataUiState)
                    }
                }
            }

            override fun onError(errMsg: String?, code: Int) {
                // pageNum is left unchanged, so a retry asks for the same page again.
                val dataUiState = ListDataUiState<ResponseOrderListData>(
                    isSuccess = false,
                    errMessage = errMsg ?: "",
                    isRefresh = isRefresh,
                    listData = ArrayList()
                )
                dataState.postValue(dataUiState)
            }

            // pageNum is not advanced here, so hasMore is false and load-more ends.
            override fun onNullData(t: BaseResponseData<ResponseListData<ResponseOrderListData>>?) {
                val dataUiState = ListDataUiState<ResponseOrderListData>(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = true,
                    hasMore = false,
                    isNoMore = isRefresh,
                    listData = ArrayList()
                )
                dataState.postValue(dataUiState)
            }
        })
    }

}

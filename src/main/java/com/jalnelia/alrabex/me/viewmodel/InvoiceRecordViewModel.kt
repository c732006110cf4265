/*
 * Loads a student's invoice history in pages of 20 and publishes each result to orderDataState.
 * pageNum is the shared cursor: a refresh resets it to 1 before the request, and each successful
 * response advances it, so later calls with isRefresh false fetch the next page. Every callback
 * echoes isRefresh so the screen can tell replacing the list from appending to it.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.bean.ListDataUiState
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseInvoiceRecordData
import com.jalnelia.custom.bean.ResponseListData
import com.jalnelia.custom.observer.BaseObserver

class InvoiceRecordViewModel : BaseViewModel() {

    /**
     * Page to request next; starts at 1 and changes only inside getInvoiceRecordList.
     */
    var pageNum = 1

    var orderDataState = MutableLiveData<ListDataUiState<ResponseInvoiceRecordData>>()

    fun getInvoiceRecordList(studentId: String, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        val map = HashMap<String, Any>()
        map.put("studentId", studentId)
        // The page size is sent under both limit and pageSize with the same value.
        map.put("limit", 20)
        map.put("pageSize", 20)
        map.put("page", pageNum)
        apiSubscribe(
            YytApis.getInstance().apiStore.getInvoiceRecord(UpLoadConvertHelper.convertToRequestBody(map)),
            object : BaseObserver<BaseResponseData<ResponseListData<ResponseInvoiceRecordData>>>() {
                override fun onSuccess(t: BaseResponseData<ResponseListData<ResponseInvoiceRecordData>>?) {
                    // Advances before the body is checked, so even a response without a list moves
                    // the cursor. Example: a refresh sends page 1, success sets pageNum to 2, and
                    // the next non-refresh call sends page 2.
                    pageNum++
                    t?.data?.list?.let {
                        // isEmpty feeds isRefreshSuccess below, which is true only for a refresh
                        // that came back empty; a load-more returning 0 items gives isEmpty true
                        // but isRefreshSuccess false. A null isHasNext counts as no more pages.
                        val isEmpty = it.size <= 0
                        orderDataState.postValue(
                            ListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = isEmpty,
                                hasMore = t?.data?.isHasNext == true,
                                isHideLoadingGifView = false,
                                isRefreshSuccess = isRefresh && isEmpty,
                                items = it
                            )
                        )
                    }
                }

                // Failure leaves pageNum unchanged, so a retry asks for the same page; an empty
                // item list is posted with the error text.
                override fun onError(errMsg: String?, code: Int) {
                    orderDataState.postValue(
                        ListDataUiState(
                            isSuccess = false,
                            showFailureDialog = errMsg ?: "",
                            isRefresh = isRefresh,
                            items = arrayListOf()
                        )
                    )
                }

                // Reported as an empty but successful load with the loading animation hidden;
                // pageNum is not advanced here.
                override fun onNullData(t: BaseResponseData<ResponseListData<ResponseInvoiceRecordData>>?) {
                    orderDataState.postValue(
                        ListDataUiState(
                            isSuccess = true,
                            isEmpty = true,
                            isRefresh = isRefresh,
                            isHideLoadingGifView = true,
                            isRefreshSuccess = isRefresh,
                            items = arrayListOf()
                        )
                    )
                }
            })
    }

}

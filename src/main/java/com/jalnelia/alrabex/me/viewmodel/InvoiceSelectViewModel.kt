/*
 * Fetches the orders a student can pick for an invoice and publishes them to orderDataState. The
 * request asks for up to 999 rows per page, so one call normally returns the whole selection list.
 * It still keeps the same page cursor as the record list: a refresh resets pageNum to 1 and every
 * success advances it. Success, error and null-data callbacks each post a ListDataUiState that
 * echoes isRefresh.
 */
package com.jalnelia.alrabex.me.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.bean.ListDataUiState
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseInvoiceOrderData
import com.jalnelia.custom.bean.ResponseListData
import com.jalnelia.custom.observer.BaseObserver

class InvoiceSelectViewModel : BaseViewModel() {

    /**
     * Next page to send; reset only by a refresh and advanced only in onSuccess.
     */
    var pageNum = 1

    var orderDataState = MutableLiveData<ListDataUiState<ResponseInvoiceOrderData>>()

    fun getInvoiceOrderlist(studentId: String, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        val map = HashMap<String, Any>()
        map.put("studentId", studentId)
        // The large limit is sent under both limit and pageSize so the list arrives as one page.
        map.put("limit", 999)
        map.put("pageSize", 999)
        map.put("page", pageNum)
        apiSubscribe(
            YytApis.getInstance().apiStore.getInvoiceOrderList(UpLoadConvertHelper.convertToRequestBody(map)),
            object : BaseObserver<BaseResponseData<ResponseListData<ResponseInvoiceOrderData>>>() {
                override fun onSuccess(t: BaseResponseData<ResponseListData<ResponseInvoiceOrderData>>?) {
                    // Incremented before the body is checked, so a following non-refresh call
                    // would request page 2.
                    pageNum++
                    t?.data?.let {
                        val isEmpty = it.list.size <= 0
                        orderDataState.postValue(
                            ListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = isEmpty,
                                isHideLoadingGifView = false,
                                isRefreshSuccess = isRefresh && isEmpty,
                                items = it.list
                            )
                        )
                    }
                }

                // Errors leave pageNum as it was and post an empty item list with the message, or
                // an empty string when there is none.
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
                // pageNum does not move.
                override fun onNullData(t: BaseResponseData<ResponseListData<ResponseInvoiceOrderData>>?) {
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

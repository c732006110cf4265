/*
 * Requests the attend-class list for one class id and publishes the outcome through dataState for
 * the schedule screen to observe.
 */
package com.jalnelia.alrabex.study.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.base.BaseViewModel.UiState
import com.jalnelia.base.network.bean.BaseResponseData
import com.jalnelia.base.utils.UpLoadConvertHelper
import com.jalnelia.custom.api.YytApis
import com.jalnelia.custom.bean.ResponseGoodsDetailData.AttendClassListBean
import com.jalnelia.custom.observer.BaseObserver

class CoruseScheduleViewModel : BaseViewModel() {

    var dataState = MutableLiveData<UiState<List<AttendClassListBean>>>()
    fun getCoursePlanInfo(classId: String?) {
        val params = HashMap<String, Any>()
        // A null class id is sent as an empty string rather than being left out of the map.
        params["classId"] = classId ?: ""
        val map = UpLoadConvertHelper.convertToRequestBody(params)
        apiSubscribe(YytApis.getInstance().getApiStore().getAttendClassInfo(map), object : BaseObserver<BaseResponseData<List<AttendClassListBean>>>() {
            override fun onSuccess(t: BaseResponseData<List<AttendClassListBean>>?) {
                // A null response posts nothing, so observers see no new state; postValue lets the
                // callback deliver from any thread.
                t?.run {
                    dataState.postValue(UiState(hasSuccess = true,data = t.getData()))
                }
            }

            override fun onError(errMsg: String?, errCode: Int) {
                // A null error message becomes an empty string.
                dataState.postValue(UiState(errMsg = errMsg?:""))
            }
        })
    }

}

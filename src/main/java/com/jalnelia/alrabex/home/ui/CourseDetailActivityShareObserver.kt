/*
 * Observes the share-data UI state. Non-null data opens the course-detail share dialog for
 * activity.mProductId, and errors go to CourseDetailActivityShareErrorToast, passed as parseData's
 * third argument.
 */
package com.jalnelia.alrabex.home.ui

import androidx.lifecycle.Observer
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.custom.bean.ResponseClassShareData
import com.jalnelia.alrabex.utils.ShareUtil

internal class CourseDetailActivityShareObserver(
    private val activity: CourseDetailActivity
) : Observer<BaseViewModel.UiState<ResponseClassShareData>> {

    override fun onChanged(state: BaseViewModel.UiState<ResponseClassShareData>) {
        activity.parseData(state, { data ->
            if (data != null) {
                ShareUtil(activity,data).showCourseDetailShareDialog(activity.mProductId)
            }
        }, CourseDetailActivityShareErrorToast)
    }
}

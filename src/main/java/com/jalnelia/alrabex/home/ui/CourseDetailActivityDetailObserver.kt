/*
 * Observes the goods-detail UI state and passes non-null data to the activity. The first delivery
 * fills the page through setData, and every later one only refreshes the bottom area through
 * setBottomData.
 */
package com.jalnelia.alrabex.home.ui

import androidx.lifecycle.Observer
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.custom.bean.ResponseGoodsDetailData

internal class CourseDetailActivityDetailObserver(
    private val activity: CourseDetailActivity
) : Observer<BaseViewModel.UiState<ResponseGoodsDetailData>> {

    override fun onChanged(state: BaseViewModel.UiState<ResponseGoodsDetailData>) {
        activity.parseData(state, { data ->
            if (data != null) {
                // Stored on every delivery, before the branch, so it always holds the latest
                // detail.
                activity.mCurrentDetailData = data
                if (activity.isFirstRefreshData) {
                    // Cleared before setData, so later emissions such as refreshes go to
                    // setBottomData instead.
                    activity.isFirstRefreshData = false
                    activity.setData(data)
                } else {
                    activity.setBottomData(data)
                }
            }
        })
    }
}

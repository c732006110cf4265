/*
 * Click handler that opens customer service through activity.openCustomerService() behind the
 * tourist-mode check.
 */
package com.jalnelia.alrabex.home.ui

import android.view.View
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import com.jalnelia.alrabex.utils.TouristManager

/**
 * 打开客服的点击事件
 */
internal class CourseDetailActivityCustomerServiceClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 游客模式检查
        if (!TouristManager.checkTouristAndAction(activity, object : TouristManager.OnActionListener {
            override fun onAction() {
                activity.mainUser = StudentListCompareUtil.getMainUser()
                activity.openCustomerService()
            }
        })) {
            activity.openCustomerService()
        }
    }
}

/*
 * Click handler for the confirm button that runs activity.clickButton() behind the tourist-mode
 * check.
 */
package com.jalnelia.alrabex.home.ui

import android.view.View
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import com.jalnelia.alrabex.utils.TouristManager

    internal class CourseDetailActivityConfirmClickListener(
        private val activity: CourseDetailActivity
    ) : View.OnClickListener {

    override fun onClick(v: View) {
        // 游客模式检查
        if (!TouristManager.checkTouristAndAction(activity, object : TouristManager.OnActionListener {
            override fun onAction() {
                activity.mainUser = StudentListCompareUtil.getMainUser()
                activity.clickButton()
            }
        })) {
            activity.clickButton()
        }
    }
}

/*
 * Configures the custom layout of the appointment-time picker. It sets the title text in medium
 * weight and connects the cancel and confirm views to the activity's timePickerView, so both
 * buttons act on whichever picker the activity currently holds.
 */
package com.jalnelia.alrabex.home.ui

import android.view.View
import android.widget.TextView
import com.jalnelia.base.utils.AppUtils
import com.jalnelia.custom.utils.OptionPickerUtils
import com.jalnelia.alrabex.R

/**
 * 约测时间选择弹窗的自定义布局
 */
internal class CourseDetailActivityAppointTimeLayout(
    private val activity: CourseDetailActivity
) : OptionPickerUtils.OnCustomLayout {

    override fun onCustomLayout(customLayout: View) {
        val tvCancel = customLayout.findViewById<TextView>(R.id.tv_cancel)
        // The title and confirm views use com.velnovio.video resource ids, but the cancel view uses the
        // app's own id.
        val tvTitle = customLayout.findViewById<TextView>(com.velnovio.video.R.id.tv_title)
        val tvSubmit = customLayout.findViewById<TextView>(com.velnovio.video.R.id.tv_confirm)
        tvTitle.text = "选择约测时间"
        AppUtils.setTextViewMedium(tvTitle)
        
        // Cancel only dismisses the picker and hands back no selection. If timePickerView is still
        // null, the tap does nothing.
        tvCancel.setOnClickListener {
            if (activity.timePickerView != null) {
                activity.timePickerView?.dismiss()
            }
        }
        
        tvSubmit.setOnClickListener {
            if (activity.timePickerView != null) {
                // returnData is called before dismiss, so the selection is handed back while the
                // picker is still open.
                activity.timePickerView?.returnData()
                activity.timePickerView?.dismiss()
            }
        }
    }
}

/*
 * Empty-state view for LoadSir. It fills its tip text and icon from the CallbackDataManager entry
 * chosen by CURRENT_KEY, then resets the manager to its default.
 */
package com.jalnelia.alrabex.loadservice

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kingja.loadsir.callback.Callback
import com.jalnelia.alrabex.R

class DefaultEmptyCallBack : Callback() {
    private var tv_tips: TextView? = null
    private var iv_icon: ImageView? = null

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        val emptyData = CallbackDataManager.dataMap[CallbackDataManager.CURRENT_KEY]
        tv_tips = view.findViewById(R.id.tv_tips)
        iv_icon = view.findViewById(R.id.iv_icon)
        // A key missing from dataMap leaves the layout's own text and icon and skips the reset, so
        // CURRENT_KEY stays as it was set.
        if (emptyData != null) {
            tv_tips?.text = emptyData.content?: "暂无数据哦~"
            iv_icon?.setImageResource(emptyData.imgResId)
            // The reset makes later empty views fall back to the default text unless a caller
            // chooses a key again.
            CallbackDataManager.setDefaultEmpty()
        }
    }

    override fun onCreateView(): Int = R.layout.empty_default_layout
}

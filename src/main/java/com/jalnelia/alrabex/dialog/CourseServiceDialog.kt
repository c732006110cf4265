/*
 * Shows a full-width panel at the bottom of the screen that lists a goods detail's
 * service-description entries, with a close icon that dismisses it. The init block first sets the
 * layout, then adjusts the window, then binds the views and attaches an adapter built from the
 * passed list. The adapter writes each entry's title and content into its row.
 */
package com.jalnelia.alrabex.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseGoodsDetailData
import com.jalnelia.alrabex.R

/**
 * describe：课程详情购买须知dialog
 */
class CourseServiceDialog(context: Context, private var mDataList: ArrayList<ResponseGoodsDetailData.ServiceDescripBean>) :
    Dialog(context, R.style.NoBgDialog) {

    /**
     * Created in initView from mDataList, and null until init reaches that call.
     */
    private var mAdapter: CourseServiceAdapter? = null
    
    init {
        setContentView(R.layout.dialog_course_service)
        setCanceledOnTouchOutside(true)
        initFullWidth()
        initView()
    }

    private fun initFullWidth() {
        // The window!! assertion relies on a Dialog having a window right after construction.
        // Bottom gravity anchors the panel to the lower screen edge.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_animation)

        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges instead of
        // stopping at the default dialog inset.
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // The attributes are assigned back so the window applies the changed width.
        window.attributes = attributes
    }

    private var rv_service : RecyclerView? = null
    private var iv_close : ImageView? = null

    private fun initView() {
        mAdapter = CourseServiceAdapter(mDataList)
        rv_service = findViewById(R.id.rv_service)
        iv_close = findViewById(com.velnovio.video.R.id.iv_close)
        iv_close?.setOnClickListener {
            dismiss()
        }
        rv_service?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_service?.adapter = mAdapter
    }

    class CourseServiceAdapter(data: List<ResponseGoodsDetailData.ServiceDescripBean>) :
        BaseQuickAdapter<ResponseGoodsDetailData.ServiceDescripBean, BaseViewHolder>(
            R.layout.item_dialog_course_service, data
        ) {
        var stringBuilder = StringBuilder()
        /**
         * BaseQuickAdapter calls this for each row with its bound item, and the title and content
         * text come straight from that entry.
         */
        override fun convert(helper: BaseViewHolder, item: ResponseGoodsDetailData.ServiceDescripBean) {
            helper.setText(com.velnovio.video.R.id.tv_title, item.title)
            helper.setText(R.id.tv_content, item.content)
        }
    }
}

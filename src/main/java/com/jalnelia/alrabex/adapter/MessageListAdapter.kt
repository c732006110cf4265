/*
 * Binds individual messages to rows that show a title, a body text, a timestamp and an optional
 * action area. The extra.action_title string picks which part of that area appears: a detail link,
 * a pay button, or nothing. The content container is a child click target, so the hosting screen
 * decides what a tap does.
 */
package com.jalnelia.alrabex.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.invisible
import com.velnovio.util.ktx.visible
import com.jalnelia.custom.bean.ResponseMessageData
import com.jalnelia.alrabex.R
import java.text.SimpleDateFormat

class MessageListAdapter(data: MutableList<ResponseMessageData.MsgBean>) :
    BaseQuickAdapter<ResponseMessageData.MsgBean, BaseViewHolder>(R.layout.item_message_list, data) {

    init {
        // The id comes from the com.velnovio.video R class.
        addChildClickViewIds(com.velnovio.video.R.id.ll_content)
    }

    override fun convert(holder: BaseViewHolder, item: ResponseMessageData.MsgBean) {
        // The body text comes from item.content.content, and the action title from item.extra.
        val extra = item.extra
        //控制按钮的展示
        when (extra.action_title) {
            "" -> {
                holder.getView<View>(R.id.ll_message_detail).gone()
            }
            "查看详情" -> {
                holder.getView<View>(R.id.ll_message_detail).visible()
                holder.getView<View>(R.id.tv_to_pay).gone()
                holder.getView<View>(R.id.rl_message_detail).visible()

            }
            "去支付" -> {
                holder.getView<View>(R.id.ll_message_detail).visible()
                holder.getView<View>(R.id.tv_to_pay).visible()
                holder.getView<View>(R.id.rl_message_detail).gone()
            }
            else -> {
                holder.getView<View>(R.id.ll_message_detail).gone()
            }
        }
        holder.setText(R.id.tv_message_title, item.title)
        val content = item.content
        holder.setText(R.id.tv_message_content, content.content)
        val tvMessageTime = holder.getView<TextView>(R.id.tv_time)
        if (!TextUtils.isEmpty(item.createdAt)) {
            tvMessageTime.visible()
            // The timestamp is parsed once and reused by both formats below.
            val string2Millis =
                TimeUtils.string2Millis(item.createdAt, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            // A message from an earlier day shows date plus minutes, while one sent today at
            // 09:30:15 shows only "09:30".
            if (!TimeUtils.isToday(item.createdAt)) {
                holder.setText(
                    R.id.tv_time,
                    TimeUtils.millis2String(string2Millis, SimpleDateFormat("yyyy-MM-dd HH:mm"))
                )
            } else {
                holder.setText(
                    R.id.tv_time,
                    TimeUtils.millis2String(string2Millis, SimpleDateFormat("HH:mm"))
                )
            }
        } else {
            // Invisible keeps the time view's space in the layout, unlike the gone used for the
            // action area.
            tvMessageTime.invisible()
        }
    }
}

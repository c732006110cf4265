/*
 * Renders one row per message category: an unread badge, the time of the latest message, a title
 * preview, and a label and icon chosen by msgType. The badge has three states decided by
 * unreadCount. The time shows the full stored string for older messages but only hours and minutes
 * for today's. An empty title replaces the preview with placeholder text and hides the time.
 */
package com.jalnelia.alrabex.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.invisible
import com.velnovio.util.ktx.visible
import com.jalnelia.custom.bean.ResponseMessageTypeCount
import com.jalnelia.alrabex.R
import java.text.SimpleDateFormat

class MessageCenterAdapter(data: MutableList<ResponseMessageTypeCount>) :
    BaseQuickAdapter<ResponseMessageTypeCount, BaseViewHolder>(R.layout.item_message_center, data) {

    override fun convert(helper: BaseViewHolder, item: ResponseMessageTypeCount) {
        // Badge cases: 150 shows "99+" on the wider background, 0 or a negative count hides the
        // view, and 7 shows "7" on the circular background.
        if (item.unreadCount > 99) {
            val tvMessageCount = helper.getView<TextView>(R.id.tv_message_count)
            tvMessageCount.visible()
            tvMessageCount.setBackgroundResource(R.drawable.shape_solid_red_tips99_bg)
            tvMessageCount.text = "99+"
        } else if (item.unreadCount < 1) {
            // Gone rather than invisible, so the row layout closes the space the badge would take.
            helper.getView<View>(R.id.tv_message_count).gone()
        } else {
            val tvMessageCount = helper.getView<TextView>(R.id.tv_message_count)
            tvMessageCount.visible()
            tvMessageCount.setBackgroundResource(R.drawable.shape_tv_circle_red_bg)
            tvMessageCount.text = item.unreadCount.toString()
        }
        val tvMessageTime = helper.getView<TextView>(R.id.tv_time)
        if (!TextUtils.isEmpty(item.createdAt)) {
            tvMessageTime.visible()
            // The String overload of TimeUtils.isToday parses with blankj's default "yyyy-MM-dd
            // HH:mm:ss" pattern, which matches the explicit pattern used below.
            if (!TimeUtils.isToday(item.createdAt)) {
                helper.setText(R.id.tv_time, item.createdAt)
            } else {
                // For today's messages the string is reparsed and reformatted, so a stored time of
                // 14:05:30 displays as "14:05".
                helper.setText(
                    R.id.tv_time, TimeUtils.millis2String(
                        TimeUtils.string2Millis(item.createdAt, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
                        SimpleDateFormat("HH:mm")
                    )
                )
            }

        } else {
            tvMessageTime.invisible()
        }
        var content = item.title
        if (TextUtils.isEmpty(content)) {
            // This overrides the time visibility set above, so a row with a timestamp but no title
            // still hides its time.
            helper.getView<View>(R.id.tv_time).invisible()
            content = "暂无通知"
        }
        helper.setText(R.id.tv_message_content, content)
        // Values other than 0, 1 and 2 match no branch, so neither the label nor the icon is set
        // on this bind.
        when (item.msgType) {
            0 -> {
                helper.setText(R.id.tv_message_type, "系统通知")
                helper.getView<ImageView>(R.id.iv_message).setImageResource(R.mipmap.icon_notification_system)
            }
            1 -> {
                helper.setText(R.id.tv_message_type, "业务通知")
                helper.getView<ImageView>(R.id.iv_message).setImageResource(R.mipmap.icon_notification_business)
            }
            2 -> {
                helper.setText(R.id.tv_message_type, "活动通知")
                helper.getView<ImageView>(R.id.iv_message).setImageResource(R.mipmap.icon_notification_active)
            }
        }
    }

}

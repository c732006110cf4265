/*
 * Lists orders that can be invoiced, each with a checkbox icon. Selection lives in selectItem, a
 * map keyed by order id that the hosting screen supplies through setSelect. Each bind reads that
 * map to pick the checked or unchecked icon. Orders without isWhetherSend always get the disabled
 * icon, whatever the map holds. The check icon is a child click target, so the screen handles
 * toggling and then passes the updated map back.
 */
package com.jalnelia.alrabex.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseInvoiceOrderData
import com.jalnelia.alrabex.R

class InvoiceOrderSelectAdapter(data: MutableList<ResponseInvoiceOrderData>) :
    BaseQuickAdapter<ResponseInvoiceOrderData, BaseViewHolder>(R.layout.item_invoice_order_select, data) {
    /**
     * Membership by item.id is the only thing that decides checked versus unchecked; the values
     * are not read here.
     */
    var selectItem = HashMap<String, ResponseInvoiceOrderData>()

    init {
        addChildClickViewIds(R.id.iv_invoice_check)
    }

    fun setSelect(selectItem: HashMap<String, ResponseInvoiceOrderData>) {
        // The caller's map is stored by reference, so later changes the caller makes to it show up
        // on the next bind.
        this.selectItem = selectItem
        // A full refresh is used because any row's icon may depend on the new map.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ResponseInvoiceOrderData) {
        if (item.isWhetherSend) {
            helper.getView<TextView>(R.id.tv_state).setTextColor(context.getColor(R.color.color_text_deep_green))
            if (selectItem.containsKey(item.id)) {
                helper.getView<ImageView>(R.id.iv_invoice_check).setImageResource(R.drawable.icon_select_20)
            } else {
                helper.getView<ImageView>(R.id.iv_invoice_check).setImageResource(R.drawable.icon_select_normal_20)
            }
        } else {
            helper.getView<TextView>(R.id.tv_state).setTextColor(context.getColor(R.color.color_666666))
            // Rows that cannot be sent show the disabled icon and muted state colour, and the
            // selection map is never consulted for them.
            helper.getView<ImageView>(R.id.iv_invoice_check).setImageResource(R.drawable.icon_select_disable_20)
        }
        helper.setText(R.id.tv_state, item.statusLabel)
            .setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_invoice_type, item.signuporderTypeLabel)

            .setText(R.id.tv_campus_address, item.campusName)
            .setText(R.id.tv_course_state, item.orderStatusLabel)
            .setText(R.id.tv_time, item.createDate)
            .setText(R.id.tv_money, MoneyFormatUtils.getDefaultMallMoney20Span(item.sendAmount))
    }

}

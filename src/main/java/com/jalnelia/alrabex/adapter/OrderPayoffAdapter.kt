/*
 * Renders paid orders. After OrderBaseAdapter's common binding, it hides the countdown and
 * pay-button areas. It then shows the summary area labelled 实付款, with the class count and the
 * total fee formatted by MoneyFormatUtils.
 */
package com.jalnelia.alrabex.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseOrderListData
import com.jalnelia.alrabex.R

class OrderPayoffAdapter(data : MutableList<ResponseOrderListData>) : OrderBaseAdapter(data) {
    override fun convert(helper: BaseViewHolder, item: ResponseOrderListData) {
        super.convert(helper, item)
        setPayOffView(helper, item)
    }

    fun setPayOffView(helper: BaseViewHolder, item: ResponseOrderListData) {
        helper.getView<TextView>(R.id.tv_go_pay)?.isEnabled = true
        helper.getView<View>(R.id.layout_payment_status)?.gone()
        helper.getView<View>(R.id.layout_go_pay)?.gone()
        helper.getView<View>(R.id.layout_pay_off)?.visible()
        // OrderPaycancelAdapter fills this same text view with 未支付; here it labels the amount
        // paid.
        helper.setText(R.id.tv_pay_off_text, "实付款:")
        helper.setText(R.id.tv_total_class_num2, context.getString(R.string.total_class, item.classNumber))
        helper.setText(R.id.tv_pay_off_money, MoneyFormatUtils.getDefaultMallMoney20Span(item.totalFee))
    }
}

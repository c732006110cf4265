/*
 * Renders orders in the summary layout labelled 未支付. After OrderBaseAdapter's common binding, it
 * hides the countdown and pay-button areas and shows the summary area with the class count and
 * total fee.
 */
package com.jalnelia.alrabex.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseOrderListData
import com.jalnelia.alrabex.R

class OrderPaycancelAdapter(data: MutableList<ResponseOrderListData>) : OrderBaseAdapter(data ) {
    override fun convert(helper: BaseViewHolder, item: ResponseOrderListData) {
        super.convert(helper, item)
        setPayCancle(helper, item)
    }

    fun setPayCancle(helper: BaseViewHolder, item: ResponseOrderListData) {
        helper.getView<View>(R.id.layout_payment_status)?.gone()
        helper.getView<View>(R.id.layout_go_pay)?.gone()
        helper.getView<View>(R.id.layout_pay_off)?.visible()
        // OrderPayoffAdapter fills this same text view with 实付款 instead.
        helper.setText(R.id.tv_pay_off_text, "未支付")
        helper.setText(R.id.tv_total_class_num2, context.getString(R.string.total_class, item.classNumber))
        helper.setText(R.id.tv_pay_off_money, MoneyFormatUtils.getDefaultMallMoney20Span(item.totalFee))
    }
}

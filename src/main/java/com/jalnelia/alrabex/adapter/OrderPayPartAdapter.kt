/*
 * Renders orders that still have an outstanding balance. After OrderBaseAdapter's shared row
 * binding, it hides the payment-status area and shows the action button labelled 去结算, along with
 * the class count and total fee. The button is enabled only when the order carries stage ids.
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

class OrderPayPartAdapter(data : MutableList<ResponseOrderListData>) : OrderBaseAdapter(data){
    init {
        // Registers the button so its clicks reach the adapter's child click listener.
        addChildClickViewIds(R.id.tv_go_pay)

    }
    override fun convert(helper: BaseViewHolder, item: ResponseOrderListData) {
        super.convert(helper, item)
        setPayPartView(helper, item)
    }

    fun setPayPartView(helper: BaseViewHolder, item: ResponseOrderListData) {
        helper.getView<View>(R.id.layout_payment_status)?.gone()
        helper.getView<View>(R.id.layout_go_pay)?.visible()
        helper.setText(R.id.tv_go_pay, "去结算")
        helper.setText(R.id.tv_total_class_num, context.getString(R.string.total_class, item.classNumber))
        helper.setText(R.id.tv_total_fee, MoneyFormatUtils.getDefaultMallMoney20Span(item.totalFee))
        // Both branches set isEnabled because rows are recycled. Otherwise a row that previously
        // held an order with stages would keep an enabled button.
        if(!item.stageIds.isNullOrEmpty()){
            helper.getView<TextView>(R.id.tv_go_pay)?.isEnabled = true
        }else{
            helper.getView<TextView>(R.id.tv_go_pay)?.isEnabled = false
        }
    }
}

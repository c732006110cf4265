/*
 * Binds each discount entry of an order's detail into an item_order_detail_coupon row. The
 * discount's name goes into one text view. Its amount goes into the other, formatted by
 * MoneyFormatUtils as a styled money span.
 */
package com.jalnelia.alrabex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseOrderDetailData
import com.jalnelia.alrabex.R

class OrderDetailCouponAdapter(data : MutableList<ResponseOrderDetailData.SignuporderVosBean.DetailVosBean>)
    : BaseQuickAdapter<ResponseOrderDetailData.SignuporderVosBean.DetailVosBean, BaseViewHolder>(
    R.layout.item_order_detail_coupon, data)
{
    override fun convert(helper: BaseViewHolder, item: ResponseOrderDetailData.SignuporderVosBean.DetailVosBean) {
        helper.setText(R.id.tv_coupon_name, item.discountName)
        helper.setText(R.id.tv_coupon_value, MoneyFormatUtils.getDefaultMallMoney20Span(item.amount))
    }
}

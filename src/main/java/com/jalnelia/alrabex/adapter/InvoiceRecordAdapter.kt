/*
 * Shows a read-only list of invoice records. Each row displays status, name, type, application
 * time and an amount formatted as a span by MoneyFormatUtils. No child click ids are registered
 * and the adapter holds no state.
 */
package com.jalnelia.alrabex.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.custom.bean.ResponseInvoiceRecordData
import com.jalnelia.alrabex.R

class InvoiceRecordAdapter(data: MutableList<ResponseInvoiceRecordData>) :
    BaseQuickAdapter<ResponseInvoiceRecordData, BaseViewHolder>(R.layout.item_invoice_record, data) {
    override fun convert(helper: BaseViewHolder, item: ResponseInvoiceRecordData) {
        helper.setText(R.id.tv_state, item.statusName)
            .setText(R.id.tv_invoice_name, item.name)
            .setText(R.id.tv_invoice_type, item.typeName)
            .setText(R.id.tv_apply_time, item.applyTime)
            .setText(R.id.tv_money, MoneyFormatUtils.getDefaultMallMoney20Span(item.amount))
    }

}

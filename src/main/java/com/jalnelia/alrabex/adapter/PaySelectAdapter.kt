/*
 * Binds payment method rows: the title, a selected or unselected check icon taken from isSelect,
 * and an icon loaded from iconUrl. When iconUrl is empty, a fallback drawable is used instead.
 * Selection is read only at bind time, so changing isSelect needs a refresh to show.
 */
package com.jalnelia.alrabex.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.base.utils.ImageLoaderManager
import com.jalnelia.custom.bean.ResponsePayselectData
import com.jalnelia.alrabex.R

class PaySelectAdapter(data: MutableList<ResponsePayselectData>) :
    BaseQuickAdapter<ResponsePayselectData, BaseViewHolder>(R.layout.item_payselect, data) {


    override fun convert(holder: BaseViewHolder, item: ResponsePayselectData) {
        holder.setText(R.id.tv_pay_title, item.title)
        if (item.isSelect) {
            holder.getView<ImageView>(R.id.iv_pay_select).setImageResource(R.drawable.ic_vector_shopping_select)
        } else {
            holder.getView<ImageView>(R.id.iv_pay_select).setImageResource(R.drawable.ic_vector_shopping_rule_unselect)
        }
        var iv_pay = holder.getView<ImageView>(R.id.iv_pay)
        // An empty or null iconUrl clears the view through the image loader before the fallback is
        // set. The fallback is applied as the view's background, not as its image.
        if (TextUtils.isEmpty(item.iconUrl)) {
            ImageLoaderManager.clearView(context, iv_pay)
            iv_pay.setBackgroundResource(R.drawable.ic_vector_pay_wechat)
        } else {
            ImageLoaderManager.load(context, item.iconUrl, iv_pay)
        }

    }


}

/*
 * Shows each image URL or path in the list as one full image row, using the default banner picture
 * while it loads and when loading fails.
 */
package com.jalnelia.alrabex.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.base.utils.ImageLoaderManager
import com.jalnelia.alrabex.R

class GoodsDetailPicAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_detail_pic, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // Loads the image without center crop, so the picture is not cropped to fill the view.
        ImageLoaderManager.loadWithoutCenterCrop(context, item, helper.getView<ImageView>(R.id.iv_course_detail),
        R.mipmap.icon_banner_default, R.mipmap.icon_banner_default)
    }

    companion object

}

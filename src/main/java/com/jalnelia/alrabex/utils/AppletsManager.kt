/*
 * Shares a mini-program page to WeChat with a thumbnail. The URL variant shows a loading dialog,
 * fetches the image with Glide and hands a copied bitmap to the bitmap variant, which builds a
 * WechatShareImp on the main thread. shareCourseDetail runs the same flow with a fixed page path.
 * The dialog is dismissed on both load outcomes before any toast or share call.
 */
package com.jalnelia.alrabex.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalnelia.base.utils.DialogHelper
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.api.ApiConst
import com.jalnelia.share.WechatShareImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppletsManager {


    fun shareCourseDetail(activity: Activity, title: String, imgUrl: String) {
        val path = "/pages/classDetail/index"
        share(activity, path, title, imgUrl)
    }

    fun share(activity: Activity, path: String, title: String, imgUrl: String) {
        val dialog = DialogHelper.showLoadingDialog(activity)
        dialog.show()
        // Memory and disk caches are both skipped, so every share downloads the image again.
        Glide.with(activity).asBitmap().load(imgUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    ToastHelper.showShortToast("操作失败")
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // The copy is mutable and in ARGB_8888. Any exception from copying or sharing
                    // is caught and shown with the same failure toast as a load error.
                    try {
                        // 通过copy() 转成 ARGB_8888 图片类型
                        val bitmap = resource.copy(Bitmap.Config.ARGB_8888, true)
                        share(activity, path, title, bitmap, true)
                    } catch (e: Exception) {
                        ToastHelper.showShortToast("操作失败")
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 分享小程序
     */
    fun share(context: Context, path: String, title: String, bitmap: Bitmap, isScale: Boolean = false) {
        // GlobalScope ties the launch to no lifecycle, so it is not cancelled when the activity
        // finishes, and the context is held until the coroutine runs.
        GlobalScope.launch(Dispatchers.Main) {
            // The checks run in order, and the first constant equal to "online" picks the last
            // argument: 2, then 0. If neither matches, 1 is used.
            if (ApiConst.API_FLAVOR_UAT == "online") {//测试环境
                WechatShareImp(context, ApiConst.WX_APP_ID, false).shareApplets(path, title, bitmap, isScale, 2)
            } else if (ApiConst.API_FLAVOR_ONLINE == "online") {//正式环境
                WechatShareImp(context, ApiConst.WX_APP_ID, false).shareApplets(path, title, bitmap, isScale, 0)
            } else { //预发布环境
                WechatShareImp(context, ApiConst.WX_APP_ID, false).shareApplets(path, title, bitmap, isScale, 1)
            }
        }
    }
}

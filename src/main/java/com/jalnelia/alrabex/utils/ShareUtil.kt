/*
 * Shows a share dialog for one ResponseClassShareData and carries out the item the user taps: a
 * web-page share through the share library, a copy of linkUrl to the clipboard, or, in the
 * course-detail variant, a call to AppletsManager.share with a page path. Both dialog methods
 * build a new ShareDialog, attach a click listener and show it. The shareData property is read
 * only when an item is tapped, so a value assigned to it after the dialog opens is the one shared.
 */
package com.jalnelia.alrabex.utils

import android.app.Activity
import com.jalnelia.base.BaseApplication
import com.jalnelia.base.utils.CopyUtils
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseClassShareData
import com.jalnelia.custom.dialog.ShareDialog
import com.jalnelia.share.IShareListener
import com.jalnelia.share.ShareAction
import com.jalnelia.share.WebShareOption

/**
 *    备注 : 分享
 */
class ShareUtil(var activity: Activity, var shareData: ResponseClassShareData) {

    fun showShareDialog() {
        val shareDialog = ShareDialog(activity)
        shareDialog.setOnShareItemClickListener(object : ShareDialog.OnShareDialogItemClickListener {
            override fun onShareItemClick(itemId: Int) {
                when (itemId) {
                    ShareDialog.SHARE_WECHAT -> { //微信好友
                        // The friend and moments items both go to shareToWechat and differ only in
                        // the flag, which picks the code handed to ShareAction.
                        shareToWechat(false, shareData)
                    }
                    ShareDialog.SHARE_WECHAT_FRIEND -> { //朋友圈
                        shareToWechat(true, shareData)
                    }
                    ShareDialog.SHARE_COPY -> { //复制链接
                        CopyUtils.copyToClipBoard(activity, shareData.linkUrl)
                    }
                }
            }
        })
        shareDialog.show()
    }

    fun showCourseDetailShareDialog(productId: String) {
        val shareDialog = ShareDialog(activity)
        shareDialog.setOnShareItemClickListener(object : ShareDialog.OnShareDialogItemClickListener {
            override fun onShareItemClick(itemId: Int) {
                when (itemId) {
                    ShareDialog.SHARE_WECHAT -> { //微信好友
                        // Unlike showShareDialog, the friend item here sends a classDetail page
                        // path carrying productId, with the title and logo, instead of the web
                        // link. productId is inserted as given, without encoding.
                        AppletsManager.share(activity, "/pages/classDetail/index?productId=${productId}", shareData.title, shareData.logoUrl)
                    }
                    ShareDialog.SHARE_WECHAT_FRIEND -> { //朋友圈
                        shareToWechat(true, shareData)
                    }
                    ShareDialog.SHARE_COPY -> { //复制链接
                        CopyUtils.copyToClipBoard(activity, shareData.linkUrl)
                    }
                }
            }
        })
        shareDialog.show()
    }

    private fun shareToWechat(isFriend: Boolean, shareData: ResponseClassShareData) {
        // The option is built on the application context, not the activity. Start and end
        // callbacks do nothing, and an error only shows the library's message as a short toast.
        val shareOption = WebShareOption(BaseApplication.getAppContext(), com.jalnelia.custom.api.ApiConst.WX_APP_ID)
                .setUrl(shareData.linkUrl)
                .setTitle(shareData.title)
                .setContent(shareData.content)
                .setThumbUrl(shareData.logoUrl)
                .setListener(object : IShareListener {
                    override fun onStartShare() {}
                    override fun onEndShare() {}
                    override fun onShareError(msg: String) {
                        ToastHelper.showShortToast(msg)
                    }
                })
        val shareAction: ShareAction = if (isFriend) {
            ShareAction(19, shareOption)
        } else {
            ShareAction(18, shareOption)
        }
        shareAction.share()
    }

}

/*
 * Converts Base64 text to a Bitmap, and saves a Bitmap to the photo album after asking for
 * storage-write permission, reporting the outcome with a centered icon toast.
 */
package com.jalnelia.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ImageUtils
import com.tbruyelle.rxpermissions2.RxPermissions

object BitmapUtil {

    @JvmStatic
    fun stringtoBitmap(string: String?): Bitmap?{

        // Any exception during decoding ends in null, and decodeByteArray also returns null when
        // the bytes are not an image.
        try {
            val bitmapArray = Base64.decode(string, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun save2Photo(activity: FragmentActivity, bitmap: Bitmap) {
        val rxPermissions = RxPermissions(activity)
        // The grant result arrives later in the subscriber, so saving happens after this method
        // returns, and the subscription is not kept.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    // The image is saved as JPEG at quality 100, and the true flag lets ImageUtils
                    // recycle the bitmap, so callers should not draw it afterwards.
                    val uri = bitmap?.let {
                        ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG, 100, true)
                    }
                    // A null uri means saving failed, and then no toast is shown.
                    if (uri != null) {
                        ToastHelper.showIconToastCenter("保存成功")
                    }
                } else {
                    ToastHelper.showIconToastCenter("没有存储权限")
                }
            }
    }

}

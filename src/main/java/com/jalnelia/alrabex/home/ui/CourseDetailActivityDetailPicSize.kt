/*
 * Reads only the header of a remote image to learn its pixel size. On the UI thread it then lays
 * out the detail picture with that size, or falls back to setDetailPicDataByOrigin when the size
 * is unusable or loading throws.
 */
package com.jalnelia.alrabex.home.ui

import android.graphics.BitmapFactory
import java.net.URL

/**
 * 只解码图片边界以获取详情图的宽高
 */
internal fun CourseDetailActivity.loadDetailPicSize(url: String) {
    // URL.openStream does blocking network I/O, which Android rejects on the main thread, so this
    // must be called from a background thread.
    try {
        val options = BitmapFactory.Options()
        // With bounds-only decoding, no bitmap is allocated; only outWidth and outHeight are
        // filled in.
        options.inJustDecodeBounds = true
        val inputStream = URL(url).openStream()
        BitmapFactory.decodeStream(inputStream, null, options)
        val width = options.outWidth
        val height = options.outHeight
        inputStream.close()
        
        runOnUiThread {
            // A zero or negative size counts as a failed read, for example when the data is not a
            // decodable image.
            if (width > 0 && height > 0) {
                setRecyclerPic(url, width, height)
                isGetHeight = false
            } else {
                setDetailPicDataByOrigin(url)
            }
        }
    } catch (e: Exception) {
        setDetailPicDataByOrigin(url)
    }
}

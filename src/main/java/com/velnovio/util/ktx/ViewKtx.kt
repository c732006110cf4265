package com.velnovio.util.ktx

import android.os.SystemClock
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Function forms, e.g. gone(a, b): the same for each given view (nulls are skipped). */
fun gone(vararg views: View?) = views.forEach { it?.gone() }

fun visible(vararg views: View?) = views.forEach { it?.visible() }

/**
 * 防重复点击：距上次生效的点击不足 interval 毫秒的点击被忽略。
 */
fun <T : View> T.clickN(interval: Long = 500L, block: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            block(this)
        }
    }
}

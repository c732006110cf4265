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

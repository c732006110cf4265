/*
 * Click listener with an empty onClick, so a view given it takes taps without any effect.
 */
package com.jalnelia.alrabex.home.ui

import android.view.View

internal object CourseDetailActivityTopBarClickInterceptor : View.OnClickListener {

    override fun onClick(v: View) {
    }
}

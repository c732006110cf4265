/*
 * Span that draws its range in fake bold on top of the default clickable-span styling from super.
 * A click on it does nothing.
 */
package com.jalnelia.alrabex.home.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class CourseDetailActivityBoldTipSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isFakeBoldText = true
    }

    override fun onClick(widget: View) {
    }
}

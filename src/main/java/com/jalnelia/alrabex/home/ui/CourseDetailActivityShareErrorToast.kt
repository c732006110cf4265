/*
 * Error callback for the share request; it shows the message as a short toast.
 */
package com.jalnelia.alrabex.home.ui

import com.jalnelia.base.utils.ToastHelper

internal object CourseDetailActivityShareErrorToast : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        ToastHelper.showShortToast(errorMsg)
    }
}

package com.jalnelia.alrabex.loadservice

/**
 * Text and picture of one empty page kind (see CallbackDataManager).
 */
data class EmptyData(val content: String?, val imgResId: Int)

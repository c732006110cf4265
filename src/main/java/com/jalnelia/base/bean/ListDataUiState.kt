package com.jalnelia.base.bean

data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh:Boolean = false,
    val isEmpty:Boolean = false,
    val hasMore:Boolean = false,
    val isFirstEmpty:Boolean = false,
    val listData:List<T> = ArrayList()
) {
    /**
     * Other names the view models pass: items is the list, showFailureDialog the error,
     * isRefreshSuccess counts as success, isRefreshEmpty as empty, isNoMore ends hasMore;
     * isHideLoadingGifView changes nothing here.
     */
    constructor(
        isSuccess: Boolean = false, errMessage: String = "", isRefresh: Boolean = false,
        isEmpty: Boolean = false, hasMore: Boolean = false, isFirstEmpty: Boolean = false,
        listData: List<T> = ArrayList(), isNoMore: Boolean = false, isRefreshEmpty: Boolean = false,
        isRefreshSuccess: Boolean = false, isHideLoadingGifView: Boolean = false,
        items: List<T>? = null, showFailureDialog: String? = null
    ) : this(
        isSuccess || isRefreshSuccess, showFailureDialog ?: errMessage, isRefresh,
        isEmpty || isRefreshEmpty, hasMore && !isNoMore, isFirstEmpty, items ?: listData
    )
}

package com.jalnelia.base.model;

public abstract class BasePageModel<T> extends SuperBaseModel<T> {

    /**
     * Paging state for subclasses; pages are counted from 1.
     */
    protected boolean isRefresh = true;
    protected int pageNum = 1;

    /**
     * Notifies only IModelListener listeners, then saves data when a cache key exists.
     */
    protected void loadSuccess(T data, boolean isEmpty, boolean isRefresh, boolean hasNextPage) {
        for (IBaseModelListener listener : mListenerArrayList) {
            if (listener instanceof IModelListener) {
                ((IModelListener) listener).onLoadSuccess(data, isEmpty, isRefresh, hasNextPage);
            }
        }

        if (getCachedPreferenceKey() != null) {
            saveDataToPreference(data);
        }
    }

    protected void loadFail(String errorMsg, boolean isRefresh) {
        for (IBaseModelListener listener : mListenerArrayList) {
            if (listener instanceof IModelListener) {
                ((IModelListener) listener).onLoadFail(errorMsg, isRefresh);
            }
        }
    }

    /**
     * called by the super class to notify users the cached data.
     */
    @Override
    protected void notifyCachedData(T data) {
        // Cached data is reported as a non-empty refresh page with a next page, so listeners show
        // it as the first page.
        loadSuccess(data, false, true, true);
    }

    public interface IModelListener<T> extends SuperBaseModel.IBaseModelListener {
        /**
         * call when the load data is success
         *
         * @param data,      the data that loaded
         */
        void onLoadSuccess(T data, boolean isEmpty, boolean isRefresh, boolean hasNextPage);

        /**
         * call when loading fails.
         */
        void onLoadFail(String errorMsg, boolean isRefresh);
    }
}

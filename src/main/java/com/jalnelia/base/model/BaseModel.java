package com.jalnelia.base.model;

public abstract class BaseModel<T> extends SuperBaseModel<T> {

    /**
     * Only listeners implementing IModelListener are notified; others in the list are skipped.
     */
    protected void loadSuccess(T data) {
        for (IBaseModelListener listener : mListenerArrayList) {
            if (listener instanceof IModelListener) {
                ((IModelListener) listener).onLoadSuccess(data);
            }
        }

        // Persists only when the subclass supplies a cache key; null disables caching.
        if (getCachedPreferenceKey() != null) {
            saveDataToPreference(data);
        }
    }

    protected void loadFail(String errorMsg) {
        for (IBaseModelListener listener : mListenerArrayList) {
            if (listener instanceof IModelListener) {
                ((IModelListener) listener).onLoadFail(errorMsg);
            }
        }
    }

    /**
     * called by the super class to notify users the cached data.
     */
    @Override
    protected void notifyCachedData(T data) {
        // Cached data goes through the same success path as freshly loaded data.
        loadSuccess(data);
    }

    public interface IModelListener<T> extends SuperBaseModel.IBaseModelListener {
        /**
         * call when the load data is success
         * @param data, the data that loaded
         */
        void onLoadSuccess(T data);

        /**
         * call when loading fails.
         */
        void onLoadFail(String errorMsg);
    }
}

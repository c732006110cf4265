/*
 * Serializable wrapper that pairs cached data with the time, in milliseconds, it was updated.
 */
package com.jalnelia.base.model;

import java.io.Serializable;

public class BaseCachedData<T> implements Serializable {
    public long updateTimeInMills;

    public T data;
}

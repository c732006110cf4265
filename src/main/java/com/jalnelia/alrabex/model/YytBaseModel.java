/*
 * Generic model base whose load, cached-data and refresh hooks all do nothing, leaving subclasses
 * an ApiStore.
 */
package com.jalnelia.alrabex.model;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;

import java.util.Map;

public class YytBaseModel<T> extends SuperBaseModel<T> {

    /**
     * Taken from YytApis.getInstance() as each instance is built.
     */
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    @Override
    protected void load(Map map) {

    }

    @Override
    protected void notifyCachedData(T t) {

    }

    @Override
    public void refresh() {

    }
}

/*
 * Holds one lazily created instance whose inherited Retrofit field, set up by the superclass given
 * the configured server URL, creates the ApiStore proxy returned by getApiStore.
 */
package com.jalnelia.alrabex.api;

import com.jalnelia.base.network.NetworkBase;
import com.jalnelia.custom.api.ApiConst;

public class YytApis extends NetworkBase {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile YytApis instance;

    private ApiStore apiStore;

    protected YytApis() {
        super(ApiConst.API_SERVER_URL);
        apiStore = retrofit.create(ApiStore.class);
    }

    public static YytApis getInstance() {
        if (instance == null) {
            synchronized (YytApis.class) {
                if (instance == null) {
                    instance = new YytApis();
                }
            }
        }
        return instance;
    }

    public ApiStore getApiStore() {
        return apiStore;
    }
}

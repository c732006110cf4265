/*
 * Keeps one app-wide NetworkBase bound to ApiConst.API_SERVER_URL, with the ApiStore proxy built
 * from its retrofit in the constructor.
 */
package com.jalnelia.custom.api;

import com.jalnelia.base.network.NetworkBase;

public class YytApis extends NetworkBase {

    private ApiStore apiStore;
    public ApiStore getApiStore() {
        return apiStore;
    }

    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully built
     * instance.
     */
    private static volatile YytApis instance;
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

}

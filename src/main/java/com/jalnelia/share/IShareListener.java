/*
 * Callbacks a share implementation uses to report that sharing started, that the request was
 * handed off, or that it failed with a message.
 */
package com.jalnelia.share;

public interface IShareListener {
    //分享准备
    void onStartShare();

    void onEndShare();

    void onShareError(String error);
}

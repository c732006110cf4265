/*
 * Holds the options for sharing a web page and is filled through chained setters that each return
 * this. Besides the Context and app id it needs, it carries the link, title, description, listener
 * and three optional thumbnail sources. WechatFriendShareImp reads these and uses the first
 * thumbnail present, in the order byte array, thumbnail URL, drawable resource id.
 */
package com.jalnelia.share;

import android.content.Context;

public class WebShareOption implements IShare.ShareOption {

    private Context context;
    private String appId;

    private String url;
    private String title;
    private String content;
    private IShareListener listener;
    /**
     * -1 means no resource image; the share code tests for exactly this value.
     */
    private int resImg = -1;

    private String thumbUrl;
    /**
     * When non-empty, these bytes are sent as they are, with no scaling.
     */
    private byte[] thumb;

    public WebShareOption(Context context, String appId) {
        // The context is kept as passed; WechatFriendShareImp uses only its application context.
        this.context = context;
        this.appId = appId;
    }

    /**
     * 回调监听
     */
    public IShareListener getListener() {
        return listener;
    }

    public WebShareOption setListener(IShareListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * 分享网页
     */
    public String getUrl() {
        return url;
    }

    public WebShareOption setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 分享标题
     */
    public String getTitle() {
        return title;
    }

    public WebShareOption setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 分享的内容
     */
    public String getContent() {
        return content;
    }

    public WebShareOption setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 分享的图片
     */
    public String getThumbUrl() {
        return thumbUrl;
    }

    public WebShareOption setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    public byte[] getThumb() {
        return thumb;
    }

    public WebShareOption setThumb(byte[] thumb) {
        this.thumb = thumb;
        return this;
    }

    /**
     * 分享的图片
     */
    public int getResImg() {
        return resImg;
    }

    public WebShareOption setResImg(int resImg) {
        this.resImg = resImg;
        return this;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return appId;
    }
}

/* Stand-in for the Sobot SDK's ConsultingContent (com.sobot.chat.api.model; see com/sobot/chat/ZCSobotApi.java):
 * the product card shown in the chat, sent at once when isAutoSend. */
package com.sobot.chat.api.model;

import java.io.Serializable;

public class ConsultingContent implements Serializable {
    private String sobotGoodsTitle;
    private String sobotGoodsImgUrl;
    private String sobotGoodsFromUrl;
    private String sobotGoodsDescribe;
    private String sobotGoodsLable;
    private boolean autoSend;

    public String getSobotGoodsTitle() {
        return sobotGoodsTitle;
    }

    public void setSobotGoodsTitle(String sobotGoodsTitle) {
        this.sobotGoodsTitle = sobotGoodsTitle;
    }

    public String getSobotGoodsImgUrl() {
        return sobotGoodsImgUrl;
    }

    public void setSobotGoodsImgUrl(String sobotGoodsImgUrl) {
        this.sobotGoodsImgUrl = sobotGoodsImgUrl;
    }

    public String getSobotGoodsFromUrl() {
        return sobotGoodsFromUrl;
    }

    public void setSobotGoodsFromUrl(String sobotGoodsFromUrl) {
        this.sobotGoodsFromUrl = sobotGoodsFromUrl;
    }

    public String getSobotGoodsDescribe() {
        return sobotGoodsDescribe;
    }

    public void setSobotGoodsDescribe(String sobotGoodsDescribe) {
        this.sobotGoodsDescribe = sobotGoodsDescribe;
    }

    public String getSobotGoodsLable() {
        return sobotGoodsLable;
    }

    public void setSobotGoodsLable(String sobotGoodsLable) {
        this.sobotGoodsLable = sobotGoodsLable;
    }

    public boolean isAutoSend() {
        return autoSend;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }
}

/*
 * Wraps one past search text in a bean with a single read and replace accessor pair.
 */
package com.jalnelia.custom.bean;

/**
 * One search history entry.
 */
public class ResponseSearchHistoryData {
    private String searchInfo;

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }
}

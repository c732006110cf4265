package com.jalnelia.update_app.bean;

/**
 * Remembers where the apk of an update url was saved, so a finished download is installed
 * instead of fetched again (stored as JSON in the app preferences).
 */
public class UpdateUrlAndPath {
    private String updateUrl;
    private String downloadPath;

    public UpdateUrlAndPath(String updateUrl, String downloadPath) {
        this.updateUrl = updateUrl;
        this.downloadPath = downloadPath;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }
}

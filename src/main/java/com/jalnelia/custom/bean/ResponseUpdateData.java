/*
 * Holds the reply to a version check plus one value that only the device sets. It is a plain bean
 * with no logic, and callers read update_type to choose between an optional prompt, a forced
 * update or no action.
 */
package com.jalnelia.custom.bean;

/**
 * Version check reply. update_type: "2" optional, "3" force, "4" no update (see ActivityLifecycleController).
 * upDateDialogShowTime is local: when the optional dialog was last shown.
 */
public class ResponseUpdateData {
    /**
     * Held as a string and compared by text. This class gives no meaning to any value other than
     * the three listed above.
     */
    private String update_type;
    private String version;
    private String description;
    private String url;
    /**
     * A primitive long, so it reads 0, not null, until a time is stored. A caller comparing
     * against it will therefore see a very old time before the dialog has ever been shown.
     */
    private long upDateDialogShowTime;

    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUpDateDialogShowTime() {
        return upDateDialogShowTime;
    }

    public void setUpDateDialogShowTime(long upDateDialogShowTime) {
        this.upDateDialogShowTime = upDateDialogShowTime;
    }
}

/*
 * Describes one pay method option with an icon link, title, numeric type and a chosen flag; the
 * four-argument constructor fills all of them at once.
 */
package com.jalnelia.custom.bean;

/**
 * A pay method: type 0 WeChat app pay, 1 mini-program pay; select = chosen.
 */
public class ResponsePayselectData {
    private String iconUrl;
    private String title;
    private int type;
    /**
     * Each option keeps its own flag; nothing here clears it on the others.
     */
    private boolean select;

    /**
     * Leaves type at 0 and select false, so a bare instance already carries the first type code
     * from the class comment.
     */
    public ResponsePayselectData() {
    }

    public ResponsePayselectData(String iconUrl, String title, int type, boolean select) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.type = type;
        this.select = select;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

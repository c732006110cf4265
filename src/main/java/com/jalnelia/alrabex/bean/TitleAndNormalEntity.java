/*
 * Holds one row for a sectioned list adapter. A header flag and an untyped payload are set once in
 * the constructor and read back through isHeader and getData.
 */
package com.jalnelia.alrabex.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class TitleAndNormalEntity extends JSectionEntity {
    private Object data;
    private boolean isHeader;

    public Object getData() {
        return data;
    }

    public TitleAndNormalEntity(boolean isHeader, Object data) {
        this.data = data;
        this.isHeader = isHeader;
    }
    @Override
    public boolean isHeader() {
        return isHeader;
    }
}

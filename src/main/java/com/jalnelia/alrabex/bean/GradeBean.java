/*
 * Holds one row for a sectioned list adapter. It stores a header flag and an untyped payload, both
 * fixed at construction and read back through isHeader and getData.
 */
package com.jalnelia.alrabex.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class GradeBean extends JSectionEntity {
    private boolean isHeader;
    private Object data;

    public GradeBean(boolean isHeader, Object data) {
        this.isHeader = isHeader;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}

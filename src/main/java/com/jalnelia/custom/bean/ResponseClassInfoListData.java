/*
 * Holds one page of course cards as a single list, set and read whole through its accessor pair.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * One page of course cards.
 */
public class ResponseClassInfoListData {
    private List<CourseCardData> list;

    public List<CourseCardData> getList() {
        return list;
    }

    public void setList(List<CourseCardData> list) {
        this.list = list;
    }
}

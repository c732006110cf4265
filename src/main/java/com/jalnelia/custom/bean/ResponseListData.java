package com.jalnelia.custom.bean;

import java.util.List;

/**
 * One page of a list; hasNext tells if another page follows.
 */
public class ResponseListData<T> {
    private List<T> list;
    private boolean hasNext;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}

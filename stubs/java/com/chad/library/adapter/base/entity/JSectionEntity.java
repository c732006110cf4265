/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry here
 * serves: a section-list row for Java beans; isHeader() decides whether the row is a section title. */
package com.chad.library.adapter.base.entity;

public abstract class JSectionEntity implements MultiItemEntity {
    /** Item type of a section title row. */
    public static final int HEADER_TYPE = -99;
    /** Item type of an ordinary row. */
    public static final int NORMAL_TYPE = -100;

    public abstract boolean isHeader();

    @Override
    public int getItemType() {
        return isHeader() ? HEADER_TYPE : NORMAL_TYPE;
    }
}

/*
 * Holds four badge counters as primitive ints with bare accessors, so a counter is never null. A
 * counter that was never set reads 0, the same as the sample values, so a zero cannot tell a
 * missing count from a real zero. Nothing here caps the values or rejects negatives.
 */
package com.jalnelia.custom.bean;

public class ResponseBadgeCount {


    /**
     * couponCount : 0
     * courseCartCount : 0
     * orderCount : 0
     * unReadMsgCount : 0
     */

    private int couponCount;
    private int courseCartCount;
    private int orderCount;
    private int unReadMsgCount;

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCourseCartCount() {
        return courseCartCount;
    }

    public void setCourseCartCount(int courseCartCount) {
        this.courseCartCount = courseCartCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}

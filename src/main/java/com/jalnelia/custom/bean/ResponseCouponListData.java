/*
 * Groups a student's coupons into three lists by state, each list holding CouponListBean entries
 * with the coupon's name, amount, conditions, campus, date, status and whether it can be
 * transferred. Each list is null until its setter is called. The getters hand back the stored list
 * itself, so edits made through a returned list show in this object.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Coupons of a student: unused, used and expired.
 */
public class ResponseCouponListData {
    /**
     * Unused coupons; the field is spelled noUserList and its accessors follow that spelling.
     */
    private List<CouponListBean> noUserList;
    /**
     * Used coupons, kept apart from the unused ones above.
     */
    private List<CouponListBean> userList;
    private List<CouponListBean> expireList;

    public List<CouponListBean> getNoUserList() {
        return noUserList;
    }

    public void setNoUserList(List<CouponListBean> noUserList) {
        this.noUserList = noUserList;
    }

    public List<CouponListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<CouponListBean> userList) {
        this.userList = userList;
    }

    public List<CouponListBean> getExpireList() {
        return expireList;
    }

    public void setExpireList(List<CouponListBean> expireList) {
        this.expireList = expireList;
    }

    /**
     * A coupon; couponStatus "4" = transferred.
     */
    public static class CouponListBean {
        private String id;
        private String name;
        /**
         * The amount and its limit condition are strings, so they must be parsed before any
         * arithmetic or comparison by value.
         */
        private String amount;
        private String limitAmountCondition;
        private String campusName;
        private String condition;
        private String date;
        /**
         * A String, so a check for the transferred value "4" needs equals, not ==.
         */
        private String couponStatus;
        /**
         * Defaults to false when never set; the boolean getter is named isCanTransfer.
         */
        private boolean canTransfer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getLimitAmountCondition() {
            return limitAmountCondition;
        }

        public void setLimitAmountCondition(String limitAmountCondition) {
            this.limitAmountCondition = limitAmountCondition;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public boolean isCanTransfer() {
            return canTransfer;
        }

        public void setCanTransfer(boolean canTransfer) {
            this.canTransfer = canTransfer;
        }
    }
}

/*
 * Models the settlement of chosen classes before payment: the head keeps the overall price, a
 * pay-all code, an address flag and an optional address, plus a list of per-class entries. Each
 * entry owns its schedule text, its optional stage pair, text book charges, a coupon block with
 * its coupon list, and applied discounts, so readers descend from getFindCloseAccountVoList() into
 * each entry and then into its nested parts. The nested classes mirror those under
 * ResponseOrderDetailData but are separate types, and the stage bean here keeps one date text
 * instead of start and end dates with a payment code. All accessors only read or replace one
 * field.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Settlement of chosen classes: per class prices, stages and coupons; whetherPayAll "1" = paid at once.
 */
public class ResponseSettleData {
    /**
     * Entries being settled; null until set, and the setter keeps the caller's list object, so
     * later edits to that list show here.
     */
    private List<FindCloseAccountVoListBean> findCloseAccountVoList;
    /**
     * Pay-all code is text; compare with "1".equals(getWhetherPayAll()), which gives false for
     * null, so an unset value reads as not paid at once.
     */
    private String whetherPayAll;
    /**
     * Overall price as text; nothing here recomputes it from the entries' realPrice values, so
     * entries of "100" and "50" do not make it "150" by themselves.
     */
    private String realPrice;
    /**
     * Primitive flag, false until set; it is set independently of addressVo, which may be null
     * either way.
     */
    private boolean showAddressFlag;
    private AddressVoBean addressVo;

    public List<FindCloseAccountVoListBean> getFindCloseAccountVoList() {
        return findCloseAccountVoList;
    }

    public void setFindCloseAccountVoList(List<FindCloseAccountVoListBean> findCloseAccountVoList) {
        this.findCloseAccountVoList = findCloseAccountVoList;
    }

    public String getWhetherPayAll() {
        return whetherPayAll;
    }

    public void setWhetherPayAll(String whetherPayAll) {
        this.whetherPayAll = whetherPayAll;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public boolean isShowAddressFlag() {
        return showAddressFlag;
    }

    public void setShowAddressFlag(boolean showAddressFlag) {
        this.showAddressFlag = showAddressFlag;
    }

    public AddressVoBean getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(AddressVoBean addressVo) {
        this.addressVo = addressVo;
    }

    /**
     * Mail address for text books.
     */
    public static class AddressVoBean {
        /**
         * Same fields as the order detail's AddressVoBean, yet a separate type; moving an address
         * across means copying each of the three fields.
         */
        private String contactName;
        private String contactMobile;
        private String address;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One class being settled.
     */
    public static class FindCloseAccountVoListBean {
        /**
         * Class id of the entry as text; a plain list keeps duplicates, so the same id is not
         * prevented from appearing in two entries.
         */
        private String classId;
        private String seasonName;
        private String className;
        private String campusName;
        /**
         * Left and total session counts as text; parse both before comparing, since
         * "9".compareTo("10") is positive even though 9 < 10.
         */
        private String leftTimes;
        private String totalTimes;
        private String campusDetailAddress;
        private String attendTime;
        private String classWeekDay;
        private String timeslotName;
        private String teacherName;
        /**
         * False until set, so an entry built without it reads false.
         */
        private boolean whetherPost;
        /**
         * The bean does not tie this to the head's whetherPayAll code; each is set on its own, so
         * check this for null before reading either stage.
         */
        private AttendStageBean attendStage;
        private List<TextBookFeeBean> textBookFee;
        /**
         * Entry price before and after reductions, both as text; totalPrice "300" with
         * couponAmount "20" and a discount of "30" gives 250 only if a reader subtracts them,
         * since this class stores realPrice as given and computes nothing.
         */
        private String totalPrice;
        private String realPrice;
        /**
         * Coupon block may be null; its amount and its list are set separately, so couponAmount
         * need not equal the sum of the selected coupons' amounts.
         */
        private CouponInfoVoBean couponInfoVo;
        /**
         * Discount list for the entry, null or empty when none has been set.
         */
        private List<DiscountDetailVosBeanX> discountDetailVos;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSeasonName() {
            return seasonName;
        }

        public void setSeasonName(String seasonName) {
            this.seasonName = seasonName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getLeftTimes() {
            return leftTimes;
        }

        public void setLeftTimes(String leftTimes) {
            this.leftTimes = leftTimes;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getCampusDetailAddress() {
            return campusDetailAddress;
        }

        public void setCampusDetailAddress(String campusDetailAddress) {
            this.campusDetailAddress = campusDetailAddress;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public String getClassWeekDay() {
            return classWeekDay;
        }

        public void setClassWeekDay(String classWeekDay) {
            this.classWeekDay = classWeekDay;
        }

        public String getTimeslotName() {
            return timeslotName;
        }

        public void setTimeslotName(String timeslotName) {
            this.timeslotName = timeslotName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public boolean isWhetherPost() {
            return whetherPost;
        }

        public void setWhetherPost(boolean whetherPost) {
            this.whetherPost = whetherPost;
        }

        public AttendStageBean getAttendStage() {
            return attendStage;
        }

        public void setAttendStage(AttendStageBean attendStage) {
            this.attendStage = attendStage;
        }

        public List<TextBookFeeBean> getTextBookFee() {
            return textBookFee;
        }

        public void setTextBookFee(List<TextBookFeeBean> textBookFee) {
            this.textBookFee = textBookFee;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        /**
         * Returns the stored coupon block itself, so changes made through this reference change
         * the entry.
         */
        public CouponInfoVoBean getCouponInfoVo() {
            return couponInfoVo;
        }

        public void setCouponInfoVo(CouponInfoVoBean couponInfoVo) {
            this.couponInfoVo = couponInfoVo;
        }

        public List<DiscountDetailVosBeanX> getDiscountDetailVos() {
            return discountDetailVos;
        }

        public void setDiscountDetailVos(List<DiscountDetailVosBeanX> discountDetailVos) {
            this.discountDetailVos = discountDetailVos;
        }

        /**
         * Stage payment of a class (up = first part, down = second part); null when paid at once.
         */
        public static class AttendStageBean {
            /**
             * Two independent stage references, each possibly null.
             */
            private StageInfoBean upStageInfo;
            private StageInfoBean downStageInfo;

            public StageInfoBean getUpStageInfo() {
                return upStageInfo;
            }

            public void setUpStageInfo(StageInfoBean upStageInfo) {
                this.upStageInfo = upStageInfo;
            }

            public StageInfoBean getDownStageInfo() {
                return downStageInfo;
            }

            public void setDownStageInfo(StageInfoBean downStageInfo) {
                this.downStageInfo = downStageInfo;
            }

            /**
             * One stage: its price, date text and whether it can be bought / is chosen now.
             */
            public static class StageInfoBean {
                private String stageName;
                private String amount;
                /**
                 * One date text rather than the start and end dates of the detail stage bean, so
                 * values cannot be copied field for field between the two types.
                 */
                private String date;
                /**
                 * Both flags start false and are set independently, so a stage can read select
                 * true while whetherCanBuy is false if set that way.
                 */
                private boolean whetherCanBuy;
                private boolean select;

                public String getStageName() {
                    return stageName;
                }

                public void setStageName(String stageName) {
                    this.stageName = stageName;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public boolean isWhetherCanBuy() {
                    return whetherCanBuy;
                }

                public void setWhetherCanBuy(boolean whetherCanBuy) {
                    this.whetherCanBuy = whetherCanBuy;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        /**
         * One text book charged with the class.
         */
        public static class TextBookFeeBean {
            /**
             * Name and price as text; add prices only after parsing, e.g. new
             * BigDecimal("12.5").add(new BigDecimal("7.5")) gives 20.0.
             */
            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Coupons for this class and the amount they take off.
         */
        public static class CouponInfoVoBean {
            /**
             * Text amount; parse with BigDecimal before subtracting it from totalPrice.
             */
            private String couponAmount;
            /**
             * Coupons fitting the entry; null or empty when none were set.
             */
            private List<CouponVosBean> couponVos;

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public List<CouponVosBean> getCouponVos() {
                return couponVos;
            }

            public void setCouponVos(List<CouponVosBean> couponVos) {
                this.couponVos = couponVos;
            }

            /**
             * A coupon that fits this class.
             */
            public static class CouponVosBean {
                /**
                 * Id of the granted coupon as text; compare ids with equals, not ==.
                 */
                private String couponGrantInfoId;
                private String couponName;
                private String amount;
                private String campusName;
                /**
                 * Condition and limit rule are free text held as given; nothing here evaluates
                 * them against the entry's price.
                 */
                private String condition;
                private String limitRule;
                /**
                 * Validity dates as text; checking that a coupon is in date needs both parsed
                 * first.
                 */
                private String startDate;
                private String endDate;
                /**
                 * Two independent flags, false until set; nothing here stops several coupons in
                 * one list from all reading whetherSelected true, or a selected coupon from
                 * reading whetherOptional false.
                 */
                private boolean whetherOptional;
                private boolean whetherSelected;

                public String getCouponGrantInfoId() {
                    return couponGrantInfoId;
                }

                public void setCouponGrantInfoId(String couponGrantInfoId) {
                    this.couponGrantInfoId = couponGrantInfoId;
                }

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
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

                public String getLimitRule() {
                    return limitRule;
                }

                public void setLimitRule(String limitRule) {
                    this.limitRule = limitRule;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public boolean isWhetherOptional() {
                    return whetherOptional;
                }

                public void setWhetherOptional(boolean whetherOptional) {
                    this.whetherOptional = whetherOptional;
                }

                public boolean isWhetherSelected() {
                    return whetherSelected;
                }

                public void setWhetherSelected(boolean whetherSelected) {
                    this.whetherSelected = whetherSelected;
                }
            }
        }

        /**
         * A discount applied.
         */
        public static class DiscountDetailVosBeanX {
            /**
             * Same shape as DetailVosBean in the order detail bean, but the two are separate
             * types; a List of one cannot be passed as a List of the other.
             */
            private String discountName;
            private String amount;

            public String getDiscountName() {
                return discountName;
            }

            public void setDiscountName(String discountName) {
                this.discountName = discountName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}

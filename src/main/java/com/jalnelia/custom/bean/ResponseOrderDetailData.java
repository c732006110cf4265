/*
 * Models one order as a tree of mutable beans: the head holds totals, status text, timing,
 * contact, an optional mail address and a list of per-class lines. Each class line in turn owns
 * its optional stage-payment pair, text book charges and applied discounts, so readers descend
 * from getSignuporderVos() into each line and then into its nested parts. Every accessor only
 * reads or replaces one field; none validates, copies or derives anything, so callers keep all
 * rules about codes, amounts and null checks. ResponseOrderListData reuses SignuporderVosBean, so
 * a class line has the same type in both places.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * An order. orderStatus "1" unpaid, "2" paid, "3" part paid, "4" cancelled; leftPaymentTime in seconds.
 */
public class ResponseOrderDetailData {
    /**
     * Id and number of the whole order are two independent strings; setting one never fills the
     * other.
     */
    private String bigOrderId;
    private String bigOrderNo;
    /**
     * Status is compared as text, so use "2".equals(getOrderStatus()), which gives false rather
     * than throwing when the field is still null; == on strings compares references and can miss
     * an equal code.
     */
    private String orderStatus;
    private String orderSource;
    /**
     * Amount as text, not a number; any sum means parsing, and new BigDecimal("12.50") keeps the
     * cents exactly where a double may round.
     */
    private String realAmount;
    /**
     * Count of classes as text; nothing here checks that it matches signuporderVos.size().
     */
    private String classNumber;
    private String studentName;
    private String mobile;
    private String createDateFormatted;
    private String paymentType;
    private String payTime;
    /**
     * Primitive long, so an unset value reads as 0 rather than null; with the unit given in the
     * class comment, 90 splits into 90 / 60 = 1 minute and 90 % 60 = 30 seconds.
     */
    private long leftPaymentTime;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show through
     * getStageIds().
     */
    private List<String> stageIds;
    /**
     * Primitive flag, false until set; addressVo is set on its own and may be null whichever way
     * this reads.
     */
    private boolean showAddressFlag;
    private AddressVoBean addressVo;
    /**
     * Class lines of the order; null until set, so iterate only after a null check.
     */
    private List<SignuporderVosBean> signuporderVos;

    public String getBigOrderId() {
        return bigOrderId;
    }

    public void setBigOrderId(String bigOrderId) {
        this.bigOrderId = bigOrderId;
    }

    public String getBigOrderNo() {
        return bigOrderNo;
    }

    public void setBigOrderNo(String bigOrderNo) {
        this.bigOrderNo = bigOrderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateDateFormatted() {
        return createDateFormatted;
    }

    public void setCreateDateFormatted(String createDateFormatted) {
        this.createDateFormatted = createDateFormatted;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public long getLeftPaymentTime() {
        return leftPaymentTime;
    }

    public void setLeftPaymentTime(long leftPaymentTime) {
        this.leftPaymentTime = leftPaymentTime;
    }

    public List<String> getStageIds() {
        return stageIds;
    }

    public void setStageIds(List<String> stageIds) {
        this.stageIds = stageIds;
    }

    public boolean isShowAddressFlag() {
        return showAddressFlag;
    }

    public void setShowAddressFlag(boolean showAddressFlag) {
        this.showAddressFlag = showAddressFlag;
    }

    /**
     * Returns the stored address bean itself, so setters called on the result change this order's
     * address.
     */
    public AddressVoBean getAddressVo() {
        return addressVo;
    }

    public void setAddressVo(AddressVoBean addressVo) {
        this.addressVo = addressVo;
    }

    public List<SignuporderVosBean> getSignuporderVos() {
        return signuporderVos;
    }

    public void setSignuporderVos(List<SignuporderVosBean> signuporderVos) {
        this.signuporderVos = signuporderVos;
    }

    /**
     * Mail address for text books.
     */
    public static class AddressVoBean {
        /**
         * Same three fields as ResponseSettleData.AddressVoBean, but a distinct type: neither can
         * be assigned to the other, and moving an address between them means copying each field.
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
     * A class in the order; payStatus "4" refunding, "5" refunded, "7" refund failed.
     */
    public static class SignuporderVosBean {
        /**
         * Id of this class line's own order, kept apart from the head's bigOrderId.
         */
        private String newOrderId;
        private String productId;
        private String season;
        private String className;
        private String campusName;
        private String campusDetailAddress;
        private String attendTime;
        private String classWeekDay;
        private String timeslotName;
        private String teacherName;
        /**
         * Remaining sessions as text beside totalTimes; "2" of "10" needs Integer.parseInt on
         * each, and the ratio must be taken in double, since int 2 / 10 gives 0 where 2.0 / 10
         * gives 0.2.
         */
        private String leftClassSequence;
        private String totalTimes;
        /**
         * Refund codes are text; test with "5".equals(getPayStatus()) so a line whose status was
         * never set reads as false instead of failing.
         */
        private String payStatus;
        /**
         * totalPrice and realAmount are both text amounts; the bean does not derive one from the
         * other or from the discounts below, so each holds exactly what was set.
         */
        private String totalPrice;
        private String realAmount;
        /**
         * Primitive flags, so a line built without setting them reads false for both.
         */
        private boolean whetherPost;
        private boolean whetherHaveTurnClassInfo;
        /**
         * Check for null before reading its two stages.
         */
        private AttendStageBean attendStage;
        /**
         * Text book charges and applied discounts are independent lists that may each be null or
         * empty; a total over them needs its own null check and parsing of each price or amount.
         */
        private List<TextBookFeeBean> textBookFee;
        private List<DetailVosBean> discountDetailVos;

        public String getNewOrderId() {
            return newOrderId;
        }

        public void setNewOrderId(String newOrderId) {
            this.newOrderId = newOrderId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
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

        public String getLeftClassSequence() {
            return leftClassSequence;
        }

        public void setLeftClassSequence(String leftClassSequence) {
            this.leftClassSequence = leftClassSequence;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public boolean isWhetherPost() {
            return whetherPost;
        }

        public void setWhetherPost(boolean whetherPost) {
            this.whetherPost = whetherPost;
        }

        public boolean isWhetherHaveTurnClassInfo() {
            return whetherHaveTurnClassInfo;
        }

        public void setWhetherHaveTurnClassInfo(boolean whetherHaveTurnClassInfo) {
            this.whetherHaveTurnClassInfo = whetherHaveTurnClassInfo;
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

        public List<DetailVosBean> getDiscountDetailVos() {
            return discountDetailVos;
        }

        public void setDiscountDetailVos(List<DetailVosBean> discountDetailVos) {
            this.discountDetailVos = discountDetailVos;
        }

        /**
         * Stage payment of a class (up = first part, down = second part); null when paid at once.
         */
        public static class AttendStageBean {
            /**
             * Both stages are separate references that may each be null; nothing here forces the
             * second to exist when the first does.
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
             * One stage of an ordered class; paymentStatus "1" unpaid, "2" paid.
             */
            public static class StageInfoBean {
                private String stageName;
                private String amount;
                /**
                 * Start and end dates are plain text; ordering or range checks need parsing into a
                 * date type first.
                 */
                private String startDate;
                private String endDate;
                /**
                 * Compare with equals on a literal, so a null status yields false rather than an
                 * exception.
                 */
                private String paymentStatus;
                /**
                 * Three independent flags, all false until set; none is derived from paymentStatus
                 * here, so a paid stage still reads whetherCanBuy true if it was set that way.
                 */
                private boolean whetherCanBuy;
                private boolean select;
                private boolean whetherShowNextTime;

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

                public String getPaymentStatus() {
                    return paymentStatus;
                }

                public void setPaymentStatus(String paymentStatus) {
                    this.paymentStatus = paymentStatus;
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

                public boolean isWhetherShowNextTime() {
                    return whetherShowNextTime;
                }

                public void setWhetherShowNextTime(boolean whetherShowNextTime) {
                    this.whetherShowNextTime = whetherShowNextTime;
                }
            }
        }

        /**
         * One text book charged with the class.
         */
        public static class TextBookFeeBean {
            /**
             * Name and price as text; summing several books needs each price parsed, e.g. "12.5"
             * and "7.5" give 20.0.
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
         * A discount applied.
         */
        public static class DetailVosBean {
            /**
             * Same shape as ResponseSettleData's DiscountDetailVosBeanX but a separate type, so a
             * list of one cannot be passed where a list of the other is expected.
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

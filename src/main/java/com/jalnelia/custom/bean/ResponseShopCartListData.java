/*
 * Models the shopping cart response: fee totals kept as strings plus a list of cart lines, each
 * line a flat record of class, campus, teacher, price and schedule fields. Each line implements
 * the adapter library's MultiItemEntity, so a multi-type list adapter can read getItemType to
 * choose among the five ITEM_TYPE codes; the code is whatever setItemType last stored, and 0
 * before that. A line may also carry a stage holder with an up stage and a down stage, each with
 * its own price, selection flag and a canSelect state taken from the three SELECT_STATE codes.
 * Nothing here validates, totals or links these fields.
 */
package com.jalnelia.custom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ResponseShopCartListData {

    /**
     * All three fees are held as strings, so any sum or comparison needs parsing first, and the
     * caller must handle a null or non-numeric value.
     */
    private String realFee;
    private String totalDiscount;
    private String totalFee;
    /**
     * The list of cart lines, stored and returned by reference; null until set rather than empty.
     */
    private List<OrderPxxclassVosBean> orderPxxclassVos;

    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public List<OrderPxxclassVosBean> getOrderPxxclassVos() {
        return orderPxxclassVos;
    }

    public void setOrderPxxclassVos(List<OrderPxxclassVosBean> orderPxxclassVos) {
        this.orderPxxclassVos = orderPxxclassVos;
    }

    /**
     * One cart line; the ITEM_TYPE codes 1 to 5 below are the values meant for itemType, with 1
     * and 2 noted as selectable and 3 to 5 as not selectable.
     */
    public static class OrderPxxclassVosBean implements MultiItemEntity {
        /**
         * 可选择
         */
        public static final int ITEM_TYPE_VALID_NORMAL = 1;
        /**
         * 可选择
         */
        public static final int ITEM_TYPE_VALID_SPECIAL = 2;
        /**
         * 不可选择
         */
        public static final int ITEM_TYPE_INVALID_TITLE = 3;
        /**
         * 不可选择
         */
        public static final int ITEM_TYPE_INVALID_NORMAL = 4;
        /**
         * 不可选择
         */
        public static final int ITEM_TYPE_INVALID_NORMAL_LAST = 5;

        private String addTime;
        private String attendTime;
        private String campusDetailAddress;
        private String campusId;
        private String campusName;
        /**
         * Boolean defaulting to false, so a line whose flag was never set reports that it cannot
         * be deleted.
         */
        private boolean canDel;
        private String classId;
        private String className;
        private String classWeekDay;
        /**
         * Held as one string rather than a list; splitting it into separate ids is left to whoever
         * reads it.
         */
        private String continuousClassIds;
        /**
         * Current and original prices are both text, so working out a discount means parsing both
         * values first.
         */
        private String currentPrice;
        private String id;
        private String leftClassSequence;
        private String originPrice;
        private String productId;
        private String season;
        /**
         * Whether the line is selected in the cart; false by default, so a new line starts out
         * unselected.
         */
        private boolean select;
        private String timeslotName;
        private String totalTimes;
        /**
         * A count held as a string; parse it before doing any arithmetic with it.
         */
        private String invalidNum;
        private String teacherHeadImgUrl;
        private String teacherId;
        private String teacherName;

        /**
         * Returns null for a line with no stage data, so callers must check for null before
         * reading the up or down stage.
         */
        public StagePxxclassVoBean getStagePxxclassVo() {
            return stagePxxclassVo;
        }

        public void setStagePxxclassVo(StagePxxclassVoBean stagePxxclassVo) {
            this.stagePxxclassVo = stagePxxclassVo;

        }

        /**
         * Declared after its accessors, which Java allows; it stays null until setStagePxxclassVo
         * runs.
         */
        private StagePxxclassVoBean stagePxxclassVo;

        /**
         * Defaults to 0, a value none of the five ITEM_TYPE constants use, so a line read before
         * setItemType runs reports a code outside that set.
         */
        private int itemType;

        public String getInvalidNum() {
            return invalidNum;
        }

        public void setInvalidNum(String invalidNum) {
            this.invalidNum = invalidNum;
        }

        /**
         * No range check is made: any int is stored, including values outside 1 to 5.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public boolean isCanDel() {
            return canDel;
        }

        public void setCanDel(boolean canDel) {
            this.canDel = canDel;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public String getCampusDetailAddress() {
            return campusDetailAddress;
        }

        public void setCampusDetailAddress(String campusDetailAddress) {
            this.campusDetailAddress = campusDetailAddress;
        }

        public String getCampusId() {
            return campusId;
        }

        public void setCampusId(String campusId) {
            this.campusId = campusId;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassWeekDay() {
            return classWeekDay;
        }

        public void setClassWeekDay(String classWeekDay) {
            this.classWeekDay = classWeekDay;
        }

        public String getContinuousClassIds() {
            return continuousClassIds;
        }

        public void setContinuousClassIds(String continuousClassIds) {
            this.continuousClassIds = continuousClassIds;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeftClassSequence() {
            return leftClassSequence;
        }

        public void setLeftClassSequence(String leftClassSequence) {
            this.leftClassSequence = leftClassSequence;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTimeslotName() {
            return timeslotName;
        }

        public void setTimeslotName(String timeslotName) {
            this.timeslotName = timeslotName;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getTeacherHeadImgUrl() {
            return teacherHeadImgUrl;
        }

        public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
            this.teacherHeadImgUrl = teacherHeadImgUrl;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Reads the valid flag, which is false until setValid(true) is called.
         */
        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        /**
         * Held apart from itemType; nothing here keeps this flag in step with whether the code is
         * a valid or an invalid ITEM_TYPE.
         */
        private boolean valid;

        /**
         * Groups the two stages of a line; the SELECT_STATE codes are Strings "1", "2" and "3", so
         * compare them with equals rather than ==.
         */
        public static class StagePxxclassVoBean {
            /**
             * 必须选择，不可修改
             */
            public final static String SELECT_STATE_NECESSARY = "1";
            /**
             * 可选择，可修改
             */
            public final static String SELECT_STATE_CAN_SELECT = "2";
            /**
             * 不可选择，不可修改
             */
            public final static String SELECT_STATE_CANT_SELECT = "3";


            /**
             * Both stages are null until set, and either may be present without the other.
             */
            private DownStageBean downStage;
            private UpStageBean upStage;

            public DownStageBean getDownStage() {
                return downStage;
            }

            public void setDownStage(DownStageBean downStage) {
                this.downStage = downStage;
            }

            public UpStageBean getUpStage() {
                return upStage;
            }

            public void setUpStage(UpStageBean upStage) {
                this.upStage = upStage;
            }

            /**
             * One stage: its attend time, remaining sequence, payment flag, price, season name,
             * selection flag and selection state.
             */
            public static class UpStageBean {

                private String attendTime;
                private String leftClassSequence;
                /**
                 * Boolean defaulting to false until set.
                 */
                private boolean payStatus;
                private String price;
                private String seasonName;
                /**
                 * Whether this stage is chosen, kept apart from canSelect, which holds whether
                 * that choice may change; nothing here keeps the two consistent, so a state of "3"
                 * together with select true can be stored.
                 */
                private boolean select;
                /**
                 * Starts as SELECT_STATE_NECESSARY, that is "1", so a stage whose state is never
                 * set reports that code.
                 */
                private String canSelect = SELECT_STATE_NECESSARY;

                public String getAttendTime() {
                    return attendTime;
                }

                public void setAttendTime(String attendTime) {
                    this.attendTime = attendTime;
                }

                /**
                 * Returns the String state code rather than a boolean; a fresh stage returns "1".
                 */
                public String isCanSelect() {
                    return canSelect;
                }

                /**
                 * Accepts any string, including null; nothing limits the value to the three
                 * SELECT_STATE codes.
                 */
                public void setCanSelect(String canSelect) {
                    this.canSelect = canSelect;
                }

                public String getLeftClassSequence() {
                    return leftClassSequence;
                }

                public void setLeftClassSequence(String leftClassSequence) {
                    this.leftClassSequence = leftClassSequence;
                }

                public boolean isPayStatus() {
                    return payStatus;
                }

                public void setPayStatus(boolean payStatus) {
                    this.payStatus = payStatus;
                }

                /**
                 * The price is text, like the prices on the line itself, so parse it before doing
                 * arithmetic.
                 */
                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSeasonName() {
                    return seasonName;
                }

                public void setSeasonName(String seasonName) {
                    this.seasonName = seasonName;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }

            /**
             * Has the same fields and defaults as UpStageBean but is declared separately, so a
             * change made to one class does not carry over to the other.
             */
            public static class DownStageBean {

                private String attendTime;
                private String leftClassSequence;
                private boolean payStatus;
                private String price;
                private String seasonName;
                private boolean select;
                /**
                 * Also starts as SELECT_STATE_NECESSARY, so an unset down stage reports "1" just
                 * as an unset up stage does.
                 */
                private String canSelect = SELECT_STATE_NECESSARY;

                public String getAttendTime() {
                    return attendTime;
                }

                public void setAttendTime(String attendTime) {
                    this.attendTime = attendTime;
                }

                /**
                 * Returns the String state code, which is "1" until setCanSelect stores another
                 * value.
                 */
                public String isCanSelect() {
                    return canSelect;
                }

                public void setCanSelect(String canSelect) {
                    this.canSelect = canSelect;
                }

                public String getLeftClassSequence() {
                    return leftClassSequence;
                }

                public void setLeftClassSequence(String leftClassSequence) {
                    this.leftClassSequence = leftClassSequence;
                }

                public boolean isPayStatus() {
                    return payStatus;
                }

                public void setPayStatus(boolean payStatus) {
                    this.payStatus = payStatus;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSeasonName() {
                    return seasonName;
                }

                public void setSeasonName(String seasonName) {
                    this.seasonName = seasonName;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Sets only this stage's own flag; it changes neither the up stage nor the line's
                 * select field.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

    }


}

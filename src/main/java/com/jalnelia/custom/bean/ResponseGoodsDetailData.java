/*
 * Describes one purchasable class product for a detail view. It carries price, campus location,
 * schedule, teacher and status text, a few boolean flags, and a nested evaluation result. It also
 * carries three lists of nested beans: class sessions, service descriptions and styled tip
 * fragments. Every member is a plain accessor with no logic, so nothing keeps related fields in
 * step, such as the two prices, the coordinates and distance, or tips and tipsStyles. Numbers such
 * as prices, counts and coordinates are Strings that callers must parse. Unset booleans read as
 * false and unset references as null.
 */
package com.jalnelia.custom.bean;

import java.util.List;

public class ResponseGoodsDetailData {

    /**
     * Defaults to false, so an instance where this was never set reads as an invalid commodity.
     * invalidToastMessage is separate text, and no code here links the two.
     */
    private boolean commodityWhetherValid;
    private String invalidToastMessage;
    private String entryTestRecordId;  //入学考试记录id
    /**
     * Share link, banner, commodity URL and cover type are stored as given, with no URL or format
     * check.
     */
    private String shareCommodityLinkUrl;
    private String attendTime;
    private String campusDetailAddress;
    private String campusId;
    private String campusMobile;
    private String campusName;
    private String classId;
    private String className;
    /**
     * classStatusCode and classStatusMsg are set independently, so a code and its message can
     * disagree unless the caller sets both.
     */
    private String classStatusCode;
    private String classStatusMsg;
    private String classWeekDay;
    private String commodityBannerUrl;
    private String commodityCoverType;
    private String commodityUrl;
    /**
     * currentPrice and originPrice are separate strings with no comparison or formatting here. A
     * value such as "99.00" is returned as exactly "99.00", so any discount calculation must parse
     * both.
     */
    private String currentPrice;
    /**
     * Stored as supplied. It is not computed from latitude and longitude in this class.
     */
    private String distance;
    private EvaluationResultVoBean evaluationResultVo;
    private String grade;
    /**
     * Coordinates are text, for example "31.23". A caller needing a number must parse it and
     * handle null or malformed input.
     */
    private String latitude;
    /**
     * leftNum and leftSequence are counts held as strings, so "0", an empty string and null are
     * distinct states a caller must check separately.
     */
    private String leftNum;
    private String leftSequence;
    private String longitude;
    /**
     * A cart count held as text. It is returned unchanged, so incrementing it means parsing,
     * adding and setting it back.
     */
    private String numberOfShopCart;
    private String originPrice;
    private String paidAssistant;
    private String productId;
    private String season;
    private String subject;
    private String teacherHeadImgUrl;
    private String teacherId;
    private String teacherIntroduce;
    private String teacherName;
    private String timeslotName;
    /**
     * Plain tips text. Its styled fragments live separately in tipsStyles.
     */
    private String tips;
    private String totalTimes;
    /**
     * Both flags are primitives that default to false, so an unset value reads as no.
     */
    private boolean whetherCanTouch;
    private boolean whetherHavePlace;
    /**
     * Each list is null until set. The getters hand back the held reference, so callers should
     * null-check before iterating and expect edits to change this object's list.
     */
    private List<AttendClassListBean> attendClassList;
    private List<ServiceDescripBean> serviceDescrip;
    /**
     * Set independently of tips. This class never matches a fragment's keyword against the tips
     * text.
     */
    private List<TipsStylesBean> tipsStyles;

    public boolean isCommodityWhetherValid() {
        return commodityWhetherValid;
    }

    public void setCommodityWhetherValid(boolean commodityWhetherValid) {
        this.commodityWhetherValid = commodityWhetherValid;
    }

    public String getInvalidToastMessage() {
        return invalidToastMessage;
    }

    public void setInvalidToastMessage(String invalidToastMessage) {
        this.invalidToastMessage = invalidToastMessage;
    }

    public String getEntryTestRecordId() {
        return entryTestRecordId;
    }

    public void setEntryTestRecordId(String entryTestRecordId) {
        this.entryTestRecordId = entryTestRecordId;
    }

    public String getShareCommodityLinkUrl() {
        return shareCommodityLinkUrl;
    }

    public void setShareCommodityLinkUrl(String shareCommodityLinkUrl) {
        this.shareCommodityLinkUrl = shareCommodityLinkUrl;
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

    public String getCampusMobile() {
        return campusMobile;
    }

    public void setCampusMobile(String campusMobile) {
        this.campusMobile = campusMobile;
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

    public String getClassStatusCode() {
        return classStatusCode;
    }

    public void setClassStatusCode(String classStatusCode) {
        this.classStatusCode = classStatusCode;
    }

    public String getClassStatusMsg() {
        return classStatusMsg;
    }

    public void setClassStatusMsg(String classStatusMsg) {
        this.classStatusMsg = classStatusMsg;
    }

    public String getClassWeekDay() {
        return classWeekDay;
    }

    public void setClassWeekDay(String classWeekDay) {
        this.classWeekDay = classWeekDay;
    }

    public String getCommodityBannerUrl() {
        return commodityBannerUrl;
    }

    public void setCommodityBannerUrl(String commodityBannerUrl) {
        this.commodityBannerUrl = commodityBannerUrl;
    }

    public String getCommodityCoverType() {
        return commodityCoverType;
    }

    public void setCommodityCoverType(String commodityCoverType) {
        this.commodityCoverType = commodityCoverType;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public EvaluationResultVoBean getEvaluationResultVo() {
        return evaluationResultVo;
    }

    public void setEvaluationResultVo(EvaluationResultVoBean evaluationResultVo) {
        this.evaluationResultVo = evaluationResultVo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public String getLeftSequence() {
        return leftSequence;
    }

    public void setLeftSequence(String leftSequence) {
        this.leftSequence = leftSequence;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNumberOfShopCart() {
        return numberOfShopCart;
    }

    public void setNumberOfShopCart(String numberOfShopCart) {
        this.numberOfShopCart = numberOfShopCart;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getPaidAssistant() {
        return paidAssistant;
    }

    public void setPaidAssistant(String paidAssistant) {
        this.paidAssistant = paidAssistant;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getTeacherIntroduce() {
        return teacherIntroduce;
    }

    public void setTeacherIntroduce(String teacherIntroduce) {
        this.teacherIntroduce = teacherIntroduce;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTimeslotName() {
        return timeslotName;
    }

    public void setTimeslotName(String timeslotName) {
        this.timeslotName = timeslotName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public boolean isWhetherCanTouch() {
        return whetherCanTouch;
    }

    public void setWhetherCanTouch(boolean whetherCanTouch) {
        this.whetherCanTouch = whetherCanTouch;
    }

    public boolean isWhetherHavePlace() {
        return whetherHavePlace;
    }

    public void setWhetherHavePlace(boolean whetherHavePlace) {
        this.whetherHavePlace = whetherHavePlace;
    }

    /**
     * Returns the same list instance passed to setAttendClassList, not a copy.
     */
    public List<AttendClassListBean> getAttendClassList() {
        return attendClassList;
    }

    public void setAttendClassList(List<AttendClassListBean> attendClassList) {
        this.attendClassList = attendClassList;
    }

    public List<ServiceDescripBean> getServiceDescrip() {
        return serviceDescrip;
    }

    public void setServiceDescrip(List<ServiceDescripBean> serviceDescrip) {
        this.serviceDescrip = serviceDescrip;
    }

    public List<TipsStylesBean> getTipsStyles() {
        return tipsStyles;
    }

    public void setTipsStyles(List<TipsStylesBean> tipsStyles) {
        this.tipsStyles = tipsStyles;
    }

    /**
     * The evaluation outcome. passed and unchecked are independent booleans, both false by
     * default, so a fresh instance reads as neither passed nor unchecked. recommendClassType
     * appears both here and in MatchedEvaluationBean, and the two copies are not linked.
     */
    public static class EvaluationResultVoBean {

        private boolean passed;
        private MatchedEvaluationBean matchedEvaluation;
        private String recommendClassType;
        /**
         * Free text, returned exactly as set.
         */
        private String way;
        private boolean unchecked;  //未检测

        public boolean isUnchecked() {
            return unchecked;
        }

        public void setUnchecked(boolean unchecked) {
            this.unchecked = unchecked;
        }

        public boolean isPassed() {
            return passed;
        }

        public void setPassed(boolean passed) {
            this.passed = passed;
        }

        public MatchedEvaluationBean getMatchedEvaluation() {
            return matchedEvaluation;
        }

        public void setMatchedEvaluation(MatchedEvaluationBean matchedEvaluation) {
            this.matchedEvaluation = matchedEvaluation;
        }

        public String getRecommendClassType() {
            return recommendClassType;
        }

        public void setRecommendClassType(String recommendClassType) {
            this.recommendClassType = recommendClassType;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        /**
         * Nested one level deeper, so its full name is
         * ResponseGoodsDetailData.EvaluationResultVoBean.MatchedEvaluationBean. classTypes is a
         * single string and classTypeCodes a list, and neither is derived from the other.
         */
        public static class MatchedEvaluationBean {

            private String id;
            private String classTypes;
            private String title;
            private String subjectCode;
            private String baseUrl;
            private String recommendClassType;
            /**
             * status and testFlag are strings with no fixed set of allowed values enforced here.
             */
            private String status;
            private String testFlag;
            /**
             * Null until set. Its getter returns the stored reference, so changes made through it
             * affect this instance.
             */
            private List<String> classTypeCodes;


            /**
             * baseUrl is returned unchanged, with no joining or validation.
             */
            public String getBaseUrl() {
                return baseUrl;
            }

            public void setBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
            }

            public String getClassTypes() {
                return classTypes;
            }

            public void setClassTypes(String classTypes) {
                this.classTypes = classTypes;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRecommendClassType() {
                return recommendClassType;
            }

            public void setRecommendClassType(String recommendClassType) {
                this.recommendClassType = recommendClassType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSubjectCode() {
                return subjectCode;
            }

            public void setSubjectCode(String subjectCode) {
                this.subjectCode = subjectCode;
            }

            public String getTestFlag() {
                return testFlag;
            }

            public void setTestFlag(String testFlag) {
                this.testFlag = testFlag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getClassTypeCodes() {
                return classTypeCodes;
            }

            public void setClassTypeCodes(List<String> classTypeCodes) {
                this.classTypeCodes = classTypeCodes;
            }
        }
    }

    /**
     * One class session entry. workdate and workdateString are both text kept separately, so a
     * caller showing one should not assume it matches the other.
     */
    public static class AttendClassListBean {

        private String startTime;
        private String subject;
        private String grade;
        /**
         * The session's position and amount are held as strings, so ordering sessions numerically
         * requires parsing; comparing "10" and "9" as text puts "10" first.
         */
        private String classSequence;
        private String workdate;
        private String workdateString;
        private String amount;
        private String id;
        private String whichWeekDay;
        /**
         * whethereEnroll and whetherHighLight default to false, so an entry with neither set is
         * neither enrolled nor highlighted.
         */
        private boolean whethereEnroll;
        private boolean whetherHighLight;

        /**
         * Returns the primitive flag directly, so it is never null.
         */
        public boolean isWhetherHighLight() {
            return whetherHighLight;
        }

        public void setWhetherHighLight(boolean whetherHighLight) {
            this.whetherHighLight = whetherHighLight;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getClassSequence() {
            return classSequence;
        }

        public void setClassSequence(String classSequence) {
            this.classSequence = classSequence;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public boolean isWhethereEnroll() {
            return whethereEnroll;
        }

        public void setWhethereEnroll(boolean whethereEnroll) {
            this.whethereEnroll = whethereEnroll;
        }

        public String getWhichWeekDay() {
            return whichWeekDay;
        }

        public void setWhichWeekDay(String whichWeekDay) {
            this.whichWeekDay = whichWeekDay;
        }

        public String getWorkdate() {
            return workdate;
        }

        public void setWorkdate(String workdate) {
            this.workdate = workdate;
        }

        public String getWorkdateString() {
            return workdateString;
        }

        public void setWorkdateString(String workdateString) {
            this.workdateString = workdateString;
        }
    }

    /**
     * A title and content text pair; either may be null when unset.
     */
    public static class ServiceDescripBean {

        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One styling fragment for the tips text. size is its only int field, while color and weight
     * are free text with no validation.
     */
    public static class TipsStylesBean {

        private String color;
        private String keyword;
        /**
         * An unset size reads as 0, indistinguishable from an explicit 0.
         */
        private int size;
        private String text;
        private String weight;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}

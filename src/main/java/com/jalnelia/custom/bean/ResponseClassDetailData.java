/*
 * Models a class detail response: status and test-appointment text, a list of payment stages, a
 * list of class sessions, a ClassInfoBean with the class's price, place and teacher data, and a
 * shopping-cart count held as text. The three nested static classes are plain holders with getters
 * and setters and no logic. Derived values, such as a price after discount, are therefore left to
 * callers. Lists and the nested object are stored and returned by reference and are null until
 * set. The doc sample shows one payment stage per installment and eighteen sessions coded A1 to
 * C6.
 */
package com.jalnelia.custom.bean;

import java.util.List;

public class ResponseClassDetailData {


    /**
     * appointmentTestTime : 预约测评时间
     * classStatus : 班级状态
     * attendStage : [{"amount":300,"number":1,"stage":"首付","stageName":"首付1","numberStr":"第一期","date":"今日支付"},{"amount":900,"number":3,"stage":"二期尾款","stageName":"二期","numberStr":"第二期","date":"2018-01-15"},{"amount":500,"number":2,"stage":"首次尾款","stageName":"尾款","numberStr":"第二期","date":"2017-12-16"}]
     * attendClassList : [{"classSequence":"A1","whethereEnroll":0,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"A2","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"A3","whethereEnroll":2,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"A4","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"A5","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"A6","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"B1","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"B2","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"B3","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"B4","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"B5","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"B6","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"C1","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"C2","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"C3","whethereEnroll":2,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"C4","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"C5","whethereEnroll":1,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"},{"classSequence":"C6","whethereEnroll":3,"amount":"服装设计初级","grade":"一年级","subject":"美术素描","startTime":"10:00-13:00"}]
     */

    private String appointmentTestTime;
    /**
     * classStatus here is free text, and this class checks it against no constants.
     */
    private String classStatus;
    /**
     * attendStage keeps the order it is given in. The sample lists stages with number 1, 3, 2, so
     * list position is not the installment number, and a caller that needs installment order must
     * sort by getNumber.
     */
    private List<AttendStageBean> attendStage;
    /**
     * attendClassList holds one entry per session; in the sample that is eighteen entries, A1
     * through C6.
     */
    private List<AttendClassListBean> attendClassList;
    private ClassInfoBean classInfo;  // 这是class...中线的里面
    /**
     * numberOfShopcart is a String, so showing it as a count needs parsing, and the caller must
     * handle a null or empty value.
     */
    private String numberOfShopcart;


    public ClassInfoBean getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }

    public String getNumberOfShopcart() {
        return numberOfShopcart;
    }

    public void setNumberOfShopcart(String numberOfShopcart) {
        this.numberOfShopcart = numberOfShopcart;
    }


    public String getAppointmentTestTime() {
        return appointmentTestTime;
    }

    public void setAppointmentTestTime(String appointmentTestTime) {
        this.appointmentTestTime = appointmentTestTime;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public List<AttendStageBean> getAttendStage() {
        return attendStage;
    }

    public void setAttendStage(List<AttendStageBean> attendStage) {
        this.attendStage = attendStage;
    }

    public List<AttendClassListBean> getAttendClassList() {
        return attendClassList;
    }

    public void setAttendClassList(List<AttendClassListBean> attendClassList) {
        this.attendClassList = attendClassList;
    }

    /**
     * One installment of the class payment. number orders the installments, while numberStr and
     * stageName are display labels. isSelect and paySuccess do not appear in the sample JSON.
     */
    public static class AttendStageBean {
        /**
         * amount : 300
         * number : 1
         * stage : 首付
         * stageName : 首付1
         * numberStr : 第一期
         * date : 今日支付
         */

        private String amount;
        /**
         * number is a primitive int, so a stage without it reads 0, which is below the sample's
         * first installment number, 1.
         */
        private int number;
        private String stage;
        private String stageName;
        private String numberStr;
        /**
         * date holds either a calendar date or a phrase, as the sample's first stage shows, so
         * callers must not parse it as a date without checking it first.
         */
        private String date;
        /**
         * isSelect and paySuccess are primitive booleans that start false, so they read false
         * unless a setter or the response sets them.
         */
        private boolean isSelect, paySuccess;

        /**
         * The getter is named isIsSelect and the setter setIsSelect, so bean-style tools see a
         * property called isSelect; renaming the field or either method changes that property
         * name.
         */
        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNumberStr() {
            return numberStr;
        }

        public void setNumberStr(String numberStr) {
            this.numberStr = numberStr;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * paySuccess is independent of amount and date; nothing here marks a stage paid based on
         * them.
         */
        public boolean isPaySuccess() {
            return paySuccess;
        }

        public void setPaySuccess(boolean paySuccess) {
            this.paySuccess = paySuccess;
        }
    }

    /**
     * One session of the class. classSequence codes follow the sample's letter-and-number form, A1
     * to C6, and whichWeekDay and startTime are display text rather than parsed times.
     */
    public static class AttendClassListBean {
        /**
         * classSequence : A1
         * whethereEnroll : 0
         * amount : 服装设计初级
         * grade : 一年级
         * subject : 美术素描
         * startTime : 10:00-13:00
         */

        private String classSequence; //班级节次
        /**
         * id is a key separate from classSequence, and nothing here rejects two sessions that
         * share a sequence code or an id.
         */
        private String id;
        /**
         * workdate is a long kept beside a separate String workdateString. Neither is derived from
         * the other here, so setting one leaves the other unchanged.
         */
        private long workdate;
        private String workdateString;
        /**
         * whethereEnroll is a primitive boolean and reads false when it was never set.
         */
        private boolean whethereEnroll;
        /**
         * This amount is text, not a money value, unlike amount in AttendStageBean.
         */
        private String amount;//班级名称
        private String grade; // 年级
        private String subject;// 科目
        /**
         * In the sample startTime holds a range such as 10:00-13:00, so the session's end is
         * inside the same string rather than in a separate field.
         */
        private String startTime; //上课时间
        private String whichWeekDay;  //每周周几


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getWorkdate() {
            return workdate;
        }

        public void setWorkdate(long workdate) {
            this.workdate = workdate;
        }

        public String getWorkdateString() {
            return workdateString;
        }

        public void setWorkdateString(String workdateString) {
            this.workdateString = workdateString;
        }

        public String getClassSequence() {
            return classSequence;
        }

        public void setClassSequence(String classSequence) {
            this.classSequence = classSequence;
        }

        public boolean isWhethereEnroll() {
            return whethereEnroll;
        }

        public void setWhethereEnroll(boolean whethereEnroll) {
            this.whethereEnroll = whethereEnroll;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWhichWeekDay() {
            return whichWeekDay;
        }

        public void setWhichWeekDay(String whichWeekDay) {
            this.whichWeekDay = whichWeekDay;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }


    /**
     * ClassInfo 属性
     */

    public static class ClassInfoBean {
        /**
         *         attendTime: "",  //开课时间
         *         totalPrice: "", //课程价格(原价）
         *         totalClassHours: 8,  //总课时
         *         campusDetailAddress: "xxxx", //地址
         *         teacherName: "哈哈哈",  ///教师姓名
         *         totalTimes: 32,  //总次数
         *         campusMobile: "xxxxxxxxxxx"  //电话
         */


        private String classId; //班级ID
        private String className;  //班级名字
        private String classWeekDay;  //每周周几
        private String attendTime;  //开课时间（日期+周）
        /**
         * totalPrice is text. subtractAmount, discountAmount and discount are stored beside it but
         * never combined with it here, so computing a price after discount is up to the caller.
         */
        private String totalPrice; //课程价格(原价）
        private String briefIntroduce; //简要介绍
        /**
         * The doc sample gives totalClassHours as 8 and totalTimes as 32, but both fields are
         * Strings, so they must be parsed before any arithmetic, with null and non-numeric text
         * handled.
         */
        private String totalClassHours;  //总课时
        private String campusDetailAddress; //地址
        private String campusName; //门店名字
        private String teacherName;  ///教师姓名
        private String totalTimes;  //总次数
        private String campusMobile;  //电话
        private String season;  //季节
        private String subject;  //科目
        private String timeslotName;  //上课时间（中午、晚上、下午）
        /**
         * endTime and startTime are separate strings here, unlike AttendClassListBean, where a
         * single startTime carries the whole range.
         */
        private String endTime;  //下课时间
        /**
         * signNum is a primitive int and reads 0 when never set, which cannot be told apart from a
         * real count of zero.
         */
        private int signNum;
        private String startTime;
        /**
         * campusId is kept apart from campusName, campusDetailAddress and campusMobile, and
         * nothing links them.
         */
        private String campusId;

        /**
         * whetherCart and whetherHavePlace are primitive booleans that read false when never set.
         */
        private boolean whetherCart;
        private String subtractAmount;
        private String discountAmount;
        private String discount;
        /**
         * longitude and latitude are Strings declared together. Map or distance code must parse
         * both and deal with null or non-numeric text first.
         */
        private String longitude, latitude;
        private String cityName;
        private String teacherHeadImgUrl;
        /**
         * teacherId is stored independently of teacherName and teacherHeadImgUrl; nothing here
         * keeps them consistent.
         */
        private String teacherId;
        private boolean whetherHavePlace;

        public boolean isWhetherHavePlace() {
            return whetherHavePlace;
        }

        public void setWhetherHavePlace(boolean whetherHavePlace) {
            this.whetherHavePlace = whetherHavePlace;
        }

        public String getSubtractAmount() {
            return subtractAmount;
        }

        public void setSubtractAmount(String subtractAmount) {
            this.subtractAmount = subtractAmount;
        }

        public String getBriefIntroduce() {
            return briefIntroduce;
        }

        public void setBriefIntroduce(String briefIntroduce) {
            this.briefIntroduce = briefIntroduce;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getLongitude() {
            return longitude;
        }

        public boolean isWhetherCart() {
            return whetherCart;
        }

        public void setWhetherCart(boolean whetherCart) {
            this.whetherCart = whetherCart;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCampusId() {
            return campusId;
        }

        public void setCampusId(String campusId) {
            this.campusId = campusId;
        }

        public String getTeacherHeadImgUrl() {
            return teacherHeadImgUrl;
        }

        public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
            this.teacherHeadImgUrl = teacherHeadImgUrl;
        }

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getCampusDetailAddress() {
            return campusDetailAddress;
        }

        public void setCampusDetailAddress(String campusDetailAddress) {
            this.campusDetailAddress = campusDetailAddress;
        }

        public String getTotalClassHours() {
            return totalClassHours;
        }

        public void setTotalClassHours(String totalClassHours) {
            this.totalClassHours = totalClassHours;
        }

        public String getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(String totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getCampusMobile() {
            return campusMobile;
        }

        public void setCampusMobile(String campusMobile) {
            this.campusMobile = campusMobile;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTimeslotName() {
            return timeslotName;
        }

        public void setTimeslotName(String timeslotName) {
            this.timeslotName = timeslotName;
        }
    }


}

/*
 * Holds a parent account and that account's students as one reply object. The StudentList type is
 * built to travel two ways. Parcelable lets it go into a Bundle, where the constructor that takes
 * a Parcel must read the fields in exactly the order writeToParcel writes them. A plain
 * no-argument constructor together with accessors lets Gson save and restore it. clone gives a
 * separate copy that can be edited without changing the stored profile.
 */
package com.jalnelia.custom.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The parent account and its students.
 */
public class ResponseUserInfoAndStudentList {
    /**
     * Null until set, and nothing here fills it in from the student list.
     */
    private ParentDataBean parentData;
    /**
     * Student entries in the order they were supplied. The list is stored by reference, so it is
     * not a copy.
     */
    private ArrayList<StudentList> studentList;

    public ParentDataBean getParentData() {
        return parentData;
    }

    public void setParentData(ParentDataBean parentData) {
        this.parentData = parentData;
    }

    public ArrayList<StudentList> getStudentList() {
        return studentList;
    }

    public void setStudentList(ArrayList<StudentList> studentList) {
        this.studentList = studentList;
    }

    /**
     * The parent account.
     */
    public static class ParentDataBean {
        /**
         * The parent account's id. Each StudentList also carries its own parentId, which nothing
         * here keeps equal to this one.
         */
        private String parentId;
        private String mobile;

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * One student. Parcelable: it crosses to the web process through a content provider Bundle.
     * Also stored with Gson as the main student and the tourist (visitor) profile.
     */
    public static class StudentList implements Parcelable, Cloneable {
        /**
         * Eighteen strings and two booleans. Any field added here must also be added to both the
         * Parcel constructor and writeToParcel, in the same position, or every later field will be
         * read wrongly.
         */
        private String studentId;
        private String parentId;
        private String mobile;
        private String studentName;
        private String studentNo;
        private String studentHeadImgUrl;
        /**
         * Kept as a boolean and sent through the parcel as a single byte, 1 for true and 0 for
         * false.
         */
        private boolean studentSex;
        private String birthday;
        private String grade;
        private String gradeName;
        private String cityId;
        private String cityName;
        private String campusId;
        private String campusName;
        private String attendSchoolId;
        private String attendSchoolName;
        private String contactName;
        private String contactMobile;
        private String address;
        /**
         * Also sent as one byte. It is the last field written and the last one read.
         */
        private boolean whetherAccount;

        /**
         * A no-argument constructor, which Gson uses when present to create the object before it
         * fills in the fields from stored JSON.
         */
        public StudentList() {
        }

        /**
         * Rebuilds the object from the parcel by reading strings and bytes in the same sequence
         * writeToParcel used. Parcel keeps no field names, so the position of each read is the
         * only thing that links it to the right value.
         */
        protected StudentList(Parcel in) {
            studentId = in.readString();
            parentId = in.readString();
            mobile = in.readString();
            studentName = in.readString();
            studentNo = in.readString();
            studentHeadImgUrl = in.readString();
            // Any byte other than 0 is read as true. This matches the 1/0 byte that writeToParcel
            // writes.
            studentSex = in.readByte() != 0;
            birthday = in.readString();
            grade = in.readString();
            gradeName = in.readString();
            cityId = in.readString();
            cityName = in.readString();
            campusId = in.readString();
            campusName = in.readString();
            attendSchoolId = in.readString();
            attendSchoolName = in.readString();
            contactName = in.readString();
            contactMobile = in.readString();
            address = in.readString();
            whetherAccount = in.readByte() != 0;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentHeadImgUrl() {
            return studentHeadImgUrl;
        }

        public void setStudentHeadImgUrl(String studentHeadImgUrl) {
            this.studentHeadImgUrl = studentHeadImgUrl;
        }

        public boolean isStudentSex() {
            return studentSex;
        }

        public void setStudentSex(boolean studentSex) {
            this.studentSex = studentSex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public String getAttendSchoolId() {
            return attendSchoolId;
        }

        public void setAttendSchoolId(String attendSchoolId) {
            this.attendSchoolId = attendSchoolId;
        }

        public String getAttendSchoolName() {
            return attendSchoolName;
        }

        public void setAttendSchoolName(String attendSchoolName) {
            this.attendSchoolName = attendSchoolName;
        }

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

        public boolean isWhetherAccount() {
            return whetherAccount;
        }

        public void setWhetherAccount(boolean whetherAccount) {
            this.whetherAccount = whetherAccount;
        }

        /**
         * Writes the fields in constructor order. Parcel.writeString accepts null and readString
         * gives null back, so unset strings survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(studentId);
            dest.writeString(parentId);
            dest.writeString(mobile);
            dest.writeString(studentName);
            dest.writeString(studentNo);
            dest.writeString(studentHeadImgUrl);
            // A boolean cannot be written directly here, so it is stored as a byte: true becomes 1
            // and false becomes 0.
            dest.writeByte((byte) (studentSex ? 1 : 0));
            dest.writeString(birthday);
            dest.writeString(grade);
            dest.writeString(gradeName);
            dest.writeString(cityId);
            dest.writeString(cityName);
            dest.writeString(campusId);
            dest.writeString(campusName);
            dest.writeString(attendSchoolId);
            dest.writeString(attendSchoolName);
            dest.writeString(contactName);
            dest.writeString(contactMobile);
            dest.writeString(address);
            dest.writeByte((byte) (whetherAccount ? 1 : 0));
        }

        /**
         * Returns 0 because the object holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this public static CREATOR. Bundle.getParcelable uses it to build a
         * StudentList in the receiving process.
         */
        public static final Creator<StudentList> CREATOR = new Creator<StudentList>() {
            @Override
            public StudentList createFromParcel(Parcel in) {
                return new StudentList(in);
            }

            @Override
            public StudentList[] newArray(int size) {
                // Gives back an array of empty slots of the requested size. The framework fills it
                // in when it reads arrays.
                return new StudentList[size];
            }
        };

        /**
         * Field-by-field copy (all fields are Strings and booleans).
         */
        @Override
        public StudentList clone() {
            // Object.clone makes a shallow field copy. Every field is a String, which cannot be
            // changed, or a boolean, so the copy can be edited without affecting the original.
            try {
                return (StudentList) super.clone();
            } catch (CloneNotSupportedException e) {
                // This cannot happen in practice, because the class implements Cloneable. The
                // checked exception is turned into an unchecked error so that callers do not have
                // to catch it.
                throw new AssertionError(e);
            }
        }
    }
}

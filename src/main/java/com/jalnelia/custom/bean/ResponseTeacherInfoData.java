/*
 * Holds one teacher's profile strings together with the teacher's course cards as a plain bean
 * with a getter and setter per field. Nothing is checked or derived, and every field is an object
 * reference, so each reads null until its setter is called.
 */
package com.jalnelia.custom.bean;

import java.util.ArrayList;

/**
 * A teacher and the teacher's courses (an ArrayList: it is put into a Bundle as Serializable).
 */
public class ResponseTeacherInfoData {
    private String teacherId;
    private String teacherName;
    private String teacherHeadImgUrl;
    private String graduatedFrom;
    private String education;
    private String grade;
    private String teacherIntroduce;
    /**
     * Starts as null rather than an empty list until setClassInfoVos is called, so code that loops
     * over it has to handle null.
     */
    private ArrayList<CourseCardData> classInfoVos;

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

    public String getTeacherHeadImgUrl() {
        return teacherHeadImgUrl;
    }

    public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
        this.teacherHeadImgUrl = teacherHeadImgUrl;
    }

    public String getGraduatedFrom() {
        return graduatedFrom;
    }

    public void setGraduatedFrom(String graduatedFrom) {
        this.graduatedFrom = graduatedFrom;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTeacherIntroduce() {
        return teacherIntroduce;
    }

    public void setTeacherIntroduce(String teacherIntroduce) {
        this.teacherIntroduce = teacherIntroduce;
    }

    /**
     * Returns the stored list itself, not a copy, so any changes a caller makes to it are seen
     * through this object.
     */
    public ArrayList<CourseCardData> getClassInfoVos() {
        return classInfoVos;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list also change this
     * object's courses.
     */
    public void setClassInfoVos(ArrayList<CourseCardData> classInfoVos) {
        this.classInfoVos = classInfoVos;
    }
}

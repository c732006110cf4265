/*
 * Holds one course card as plain strings, a boolean and a tag list, each with a getter and setter
 * and no logic or validation.
 */
package com.jalnelia.custom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Course card on the home tabs; CourseCardData adds time and address for the list screens.
 * Serializable because card lists travel in Bundles.
 */
public class HomeCourseCardData implements Serializable {
    /**
     * Product identifier, kept as text.
     */
    private String productId;
    private String season;
    private String className;
    /**
     * Defaults to false when never set, because a primitive boolean cannot be null.
     */
    private boolean whetherHavePlace;
    /**
     * Serializable needs every field to be serializable at runtime. This is declared as a List
     * interface, so the concrete list assigned must itself be Serializable for the card to travel
     * in a Bundle. It stays null until set.
     */
    private List<String> productTagList;
    /**
     * The remaining count is held as a String, so arithmetic needs parsing by the caller, and the
     * value may be null.
     */
    private String leftNum;
    private String productIntroduction;
    private String campusName;
    private String teacherName;
    /**
     * The price is held as a String; no numeric format is enforced here.
     */
    private String currentPrice;
    private String teacherHeadImgUrl;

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

    /**
     * Uses a get prefix rather than is for the boolean, so code that looks up accessors by name
     * must use getWhetherHavePlace.
     */
    public boolean getWhetherHavePlace() {
        return whetherHavePlace;
    }

    public void setWhetherHavePlace(boolean whetherHavePlace) {
        this.whetherHavePlace = whetherHavePlace;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this card.
     */
    public List<String> getProductTagList() {
        return productTagList;
    }

    public void setProductTagList(List<String> productTagList) {
        this.productTagList = productTagList;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getTeacherHeadImgUrl() {
        return teacherHeadImgUrl;
    }

    public void setTeacherHeadImgUrl(String teacherHeadImgUrl) {
        this.teacherHeadImgUrl = teacherHeadImgUrl;
    }
}

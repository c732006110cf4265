package com.jalnelia.alrabex.bean;

/**
 * 通知权限提醒记录 (stored as JSON): the day the reminder was last shown and how often it was shown.
 * month is kept in Calendar's zero-based form, as the caller stores it.
 */
public class NotificationAlertBean {
    private int year;
    private int month;
    private int day;
    private int showCount;

    public boolean isSameDay(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}

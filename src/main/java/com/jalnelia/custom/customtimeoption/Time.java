package com.jalnelia.custom.customtimeoption;

/**
 * One option of the appointment time picker. month is 1-based; fields a level does not use stay 0.
 * The picker shows toString(), so each level prints only its own part.
 */
public abstract class Time {
    protected int year;
    protected int month;
    protected int day;
    protected int hour;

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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public abstract String toString();
}

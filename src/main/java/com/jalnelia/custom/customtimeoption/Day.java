package com.jalnelia.custom.customtimeoption;

/**
 * 日期选项, shown as the day number (the picker adds the "日" label).
 */
public class Day extends Time {
    @Override
    public String toString() {
        return String.valueOf(day);
    }
}

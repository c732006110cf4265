package com.jalnelia.custom.customtimeoption;

/**
 * 月份选项, shown as the month number (the picker adds the "月" label).
 */
public class Month extends Time {
    @Override
    public String toString() {
        return String.valueOf(month);
    }
}

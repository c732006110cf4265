package com.jalnelia.custom.customtimeoption;

import java.util.Locale;

/**
 * 约测时段选项: a whole hour of a given day, shown as "HH:00".
 */
public class AppointHour extends Time {
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "%02d:00", hour);
    }
}

/*
 * Turns second counts and epoch milliseconds into display strings, each static method working
 * alone with plain division and remainder arithmetic on its argument.
 */
package com.velnovio.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class TimeUtil {

    public static String getFormatyyyyMMddHHmmss(long millis) {
        // Builds a new SimpleDateFormat on each call, with year and month characters in the
        // pattern, using the default locale and time zone.
        return TimeUtils.millis2String(millis, new SimpleDateFormat("yyyy年MM月dd HH:mm:ss"));
    }

    /**
     * 格式化时间
     */
    public static String getFormatTimemmss(long currentTime) {
        long second = currentTime % 60;
        // Drops whole hours first, so 3725 seconds gives minute 2 and second 5, shown as 02:05.
        long minute = currentTime % 3600 / 60;
        String secondStr = String.format("%02d", second);
        String minuteStr = String.format("%02d", minute);
        return minuteStr + ":" + secondStr;
    }

    /**
     * 格式化时间
     */
    public static String getFormatTimeLongmmss(long currentTime) {
        long second = currentTime % 60;
        // Minutes are not capped at an hour, so 3725 seconds gives 62:05, with the minutes
        // unpadded.
        long minute = currentTime / 60;
        String secondStr = String.format("%02d", second);
        String minuteStr = "" + minute;
        return minuteStr + ":" + secondStr;
    }

    public static String getFormatCountDownTime(long seconds) {
        long secondRemainder = seconds % 60;
        long hourRemainder = seconds % 3600;
        long dayRemainder = seconds % 86400;
        long dayTotal = seconds / 86400;
        return dayTotal + "" + dayRemainder + "" + hourRemainder + "" + secondRemainder;
    }

    public static String getHour(long seconds) {
        // Hours are not wrapped at a day; 90000 seconds gives 25.
        long hour = seconds / 3600;
        return hour + "";
    }

    public static String getMinute(long seconds) {
        long minute = seconds % 3600 / 60;
        // Prefixing 00 and keeping the last two characters pads to two digits, so minute 7 becomes
        // 007, then 07.
        String minuteStr = "00" + minute;
        return minuteStr.substring(minuteStr.length() - 2);
    }

    public static String getMinuteNum(long seconds) {
        long minutes = seconds % 3600;
        String minutesStr = "00" + minutes;
        return minutesStr.substring(minutesStr.length() - 2);
    }

    public static String getSeconds(long seconds) {
        long second = seconds % 60;
        String secondStr = "00" + second;
        return secondStr.substring(secondStr.length() - 2);
    }
}

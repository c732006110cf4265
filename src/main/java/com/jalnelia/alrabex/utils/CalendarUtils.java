/*
 * Date helpers for formatting timestamps, month arithmetic and the data behind cascading
 * month-day-hour pickers. The formatters are shared static SimpleDateFormat instances used by the
 * methods here. Most methods take months as 1 to 12 and subtract one for Calendar, but
 * getTimeStringByYearMonthDay passes its month to Calendar unchanged. The two fill6Month methods
 * clear three caller-owned lists and fill them in parallel: entry i of the month list matches
 * entry i of the day lists, and entry j of that day list matches entry j of its hour lists.
 */
package com.jalnelia.alrabex.utils;

import android.text.TextUtils;

import com.jalnelia.custom.customtimeoption.AppointHour;
import com.jalnelia.custom.customtimeoption.Day;
import com.jalnelia.custom.customtimeoption.Month;
import com.jalnelia.custom.customtimeoption.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtils {


    /**
     * Each formatter prints and parses in the device's default time zone and locale.
     */
    public static SimpleDateFormat yyyyMMddFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public static SimpleDateFormat yyyyMMddHHFormat = new SimpleDateFormat("yyyy年MM月dd日HH时");
    public static SimpleDateFormat MMddHHFormat = new SimpleDateFormat("MM月dd日HH时");
    public static SimpleDateFormat MM_dd_HHFormat = new SimpleDateFormat("MM-dd-HH");
    public static SimpleDateFormat yyyy_MM_ddFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat yyyy_MM_dd_HH_mm_ssFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat yyyy_MM_dd_HH_mmFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    /**
     * Pads to two digits: 7 gives 07, and 12 gives 12.
     */
    public static String getMonthString(int month){
        StringBuilder builder = new StringBuilder();
        if(month<10)
            builder.append(0);
        return builder.append(month).toString();
    }


    /**
     * The string holds epoch milliseconds; null, empty or non-numeric input gives an empty string
     * instead of an exception.
     */
    public static String getDataString(String timeMillis, SimpleDateFormat dateFormat){
        if(!TextUtils.isEmpty(timeMillis)){
            try {
                Date date = new Date();
                date.setTime(Long.parseLong(timeMillis));
                return dateFormat.format(date);
            }catch (Exception e){
                return "";
            }
        }else{
            return "";
        }
    }

    /**
     * The month goes to Calendar.MONTH as is, so it counts from 0: 3 gives the fourth month.
     */
    public static String getTimeStringByYearMonthDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return yyyy_MM_ddFormat.format(calendar.getTime());
    }


    /**
     * Returns null when parsing fails, so callers must check; the resulting time is midnight of
     * the parsed day.
     */
    public static Calendar getCalendarByTimeString(String timeString) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(yyyy_MM_ddFormat.parse(timeString));
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The month is 1-based. The start is day 1 and the end day comes from getMonthDays, so for
     * month 4 the strings end in -04-01 and -04-30.
     */
    public static String[] getStartTimeAndEndTimeString(int year, int month) {
        Calendar startTimeCalendar = Calendar.getInstance();
        startTimeCalendar.set(Calendar.YEAR, year);
        startTimeCalendar.set(Calendar.MONTH, month - 1);
        startTimeCalendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar endTimeCalendar = Calendar.getInstance();
        endTimeCalendar.set(Calendar.YEAR, year);
        endTimeCalendar.set(Calendar.MONTH, month - 1);
        endTimeCalendar.set(Calendar.DAY_OF_MONTH, getMonthDays(year, month));
        return new String[]{yyyy_MM_ddFormat.format(startTimeCalendar.getTime()), yyyy_MM_ddFormat.format(endTimeCalendar.getTime())};
    }


    public static int getFitDate(int year, int month, int day) {
        // Clamps the day to the month length: day 31 in month 4 becomes 30, and day 15 stays 15.
        int maxDaysOfMonth = getMonthDays(year, month);
        return day > maxDaysOfMonth ? maxDaysOfMonth : day;
    }


    public static int getWeekDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result runs from 0 for
        // Sunday to 6 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getCurrentMonthDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the month without changing it, so stepping back from day 1 lands on
        // the last day, whose number is the month's length.
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The same roll trick as getCurrentMonthDay, for a given 1-based month: month 2 of a leap
        // year yields 29.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Months are plain numbers, with the year implied by their order. Each day's hours run from 9
     * to 17 inclusive, so a full day has nine entries.
     */
    public static void fill6MonthTimeOption(List<Integer> months, List<List<Integer>> dayss, List<List<List<Integer>>> hourss) {
        months.clear();
        dayss.clear();
        hourss.clear();
        int startYear, startMonth, startDay, startHour, currentMonth, currentDay;
        int currentYear;
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);

        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // past the last hour of the day, the options begin on the next day
        if (startHour >= 17) {
            currentDay++;
            // Moving past the last day of the month gives day 1 of the next month, and moving past
            // month 12 gives month 1 of the next year.
            if (currentDay > getMonthDays(currentYear, currentMonth)) {
                currentMonth++;
                if (currentMonth > 12) {
                    currentYear++;
                    currentMonth = 1;
                    currentDay = 1;
                } else {
                    currentDay = 1;
                }
            }
        }

        List<Integer> days;
        List<List<Integer>> hours;
        for (int i = 0; i < 6; i++) {
            months.add(currentMonth);
            int maxDay = getMonthDays(currentYear, currentMonth);
            int tempDay;
            // Only today's month starts at currentDay; every later month starts at day 1. If the
            // start moved into the next month, that month starts at day 1, which equals currentDay
            // anyway.
            for (tempDay = (currentYear == startYear && currentMonth == startMonth ? currentDay : 1), days = new ArrayList<>(), hours = new ArrayList<>(); tempDay <= maxDay; ++tempDay) {
                days.add(tempDay);
                List<Integer> hourInTheDay = new ArrayList<>();
                int tempHour;
                // Today's hours start one hour after the current hour but never before 9, other
                // days at 9; at 14 o'clock today lists 15, 16 and 17.
                tempHour = (currentMonth == startMonth && currentYear == startYear && tempDay == startDay) ? Math.max(startHour + 1, 9) : 9;
                // The bound is inclusive, so a start hour of 16 leaves today with only 17. From 17
                // on, today is skipped altogether by the day shift above.
                for (; tempHour <= 17; ++tempHour) {
                    hourInTheDay.add(tempHour);
                }
                hours.add(hourInTheDay);
            }
            dayss.add(days);
            hourss.add(hours);
            ++currentMonth;
            if (currentMonth > 12) {
                ++currentYear;
                currentMonth = 1;
            }
        }
    }

    /**
     * Same walk as fill6MonthTimeOption, but it fills Month, Day and AppointHour objects that
     * carry their own year, month and day. It also moves to the next day from 16 o'clock and lists
     * hours 9 to 16.
     */
    public static void fill6MonthTimeImp(List<Time> months, List<List<Time>> dayss, List<List<List<Time>>> hourss) {
        months.clear();
        dayss.clear();
        hourss.clear();
        int startYear, startMonth, startDay, startHour, currentMonth, currentDay;
        int currentYear;
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);

        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // past the last bookable hour, the options begin on the next day
        if (startHour >= 16) {
            currentDay++;
            if (currentDay > getMonthDays(currentYear, currentMonth)) {
                currentMonth++;
                if (currentMonth > 12) {
                    currentYear++;
                    currentMonth = 1;
                    currentDay = 1;
                } else {
                    currentDay = 1;
                }
            }
        }


        List<Time> days;
        List<List<Time>> hours;
        for (int i = 0; i < 6; i++) {
            // Each Month records its year, so entries stay correct across the wrap from December
            // to January.
            Month month = new Month();
            month.setYear(currentYear);
            month.setMonth(currentMonth);
            months.add(month);
            int maxDay = getMonthDays(currentYear, currentMonth);
            int tempDay;
            for (tempDay = (currentYear == startYear && currentMonth == startMonth ? currentDay : 1), days = new ArrayList<>(), hours = new ArrayList<>(); tempDay <= maxDay; ++tempDay) {
                Day day = new Day();
                day.setMonth(currentMonth);
                day.setDay(tempDay);
                days.add(day);
                List<Time> hourInTheDay = new ArrayList<>();
                int tempHour;
                tempHour = (currentMonth == startMonth && currentYear == startYear && tempDay == startDay) ? Math.max(startHour + 1, 9) : 9;
                // Exclusive bound: a full day has the eight hours 9 to 16, and at 15 o'clock today
                // keeps only 16.
                for (; tempHour < 17; ++tempHour) {
                    AppointHour hour = new AppointHour();
                    hour.setYear(currentYear);
                    hour.setMonth(currentMonth);
                    hour.setDay(tempDay);
                    hour.setHour(tempHour);
                    hourInTheDay.add(hour);
                }
                hours.add(hourInTheDay);
            }
            dayss.add(days);
            hourss.add(hours);
            ++currentMonth;
            if (currentMonth > 12) {
                ++currentYear;
                currentMonth = 1;
            }
        }
    }

    public static boolean isTowTimeSameDay(long timeMillisecond1, long timeMillisecond2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timeMillisecond1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timeMillisecond2);
        // Compares year, month and day of month in the default time zone, so any two instants
        // within the same local calendar day match.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DATE) == calendar2.get(Calendar.DATE);
    }
}

/*
 * Reads the device clock through Calendar, formats and parses dates with SimpleDateFormat, and
 * turns time differences into short relative labels taken from string resources. The class holds
 * no fields; each method builds its own Calendar, formatter or symbol table per call, so calls
 * need no particular order. The current-date getters route through the private getDate(int)
 * selector. The timestamp formatting overloads all end in getDate(long, Object, String, boolean).
 * getCurrentYear(boolean) and the getDate overloads with isBC add 543 to the year, and Calendar
 * months stay 0-based unless a method adds 1.
 */
package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.pelleren.libs.v2.R;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /*
    Hours
     */
    public static String getcurrentTime(){
        // Fields are joined with dashes and are not zero-padded, and MONTH gets 1 added because
        // Calendar counts months from 0; day 5 of month index 2 at 9:07:02 gives
        // "5-3-<year>-9-7-2".
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        return day+"-"+month+"-"+year+"-"+hours+"-"+minute+"-"+second;
    }

    public static int getCurrentHours(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * format pads through format2LenStr, so hour 7 returns "07" and hour 17 returns "17"; without
     * it the plain number is returned.
     */
    public static String getCurrentHours(boolean format){
        Calendar cal = Calendar.getInstance();
        return format ? format2LenStr(cal.get(Calendar.HOUR_OF_DAY)) : String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
    }

    /*
    Min
     */
    public static int getCurrentMinutes(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MINUTE);
    }

    /**
     * Same padding rule as getCurrentHours(boolean), applied to the minute.
     */
    public static String getCurrentMinutes(boolean format){
        Calendar cal = Calendar.getInstance();
        return format ? format2LenStr(cal.get(Calendar.MINUTE)) : String.valueOf(cal.get(Calendar.MINUTE));
    }

    /*
    Second
     */
    public static int getCurrentSecond(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.SECOND);
    }

    public static String getCurrentSecond(boolean format){
        Calendar cal = Calendar.getInstance();
        return format ? format2LenStr(cal.get(Calendar.SECOND)) : String.valueOf(cal.get(Calendar.SECOND));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /*
    Hours
     */
    public static long nextHours(int d){
        // getCurrentTime() is in epoch seconds, so the result is seconds too: d = 2 adds 7200, and
        // a negative d moves back in time.
        return getCurrentTime()+(3600*d);
    }

    /*
    Min
     */
    public static long nextMinutes(int d){
        // Epoch seconds d minutes ahead; d = 5 adds 300.
        return getCurrentTime()+(60*d);
    }

    /*
    Sec
     */
    public static long nextSecond(int d){
        return getCurrentTime()+(1*d);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /*
    Month
     */
    public static String getMonth(int m) {
        // m is a 0-based index into the default locale's full month names, so 0 is the first
        // month; a negative m throws ArrayIndexOutOfBoundsException.
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        return dateFormatSymbols.getMonths()[m];
    }


    /**
     * Same 0-based index as getMonth(int), but into the abbreviated names.
     */
    public static String getShortMonth(int m) {
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        return dateFormatSymbols.getShortMonths()[m];
    }

    public static String getLongMonth(int m) {
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        return dateFormatSymbols.getMonths()[m];
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    /*
    Date
     */
    public static int getAge(int yearOfBirth, int monthOfYear, int dayOfMonth) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // monthOfYear is 0-based, as Calendar.set expects. dob keeps the current time of day,
        // which does not affect the month and day comparison below.
        dob.set(yearOfBirth, monthOfYear, dayOfMonth);

        // Starts from the plain year difference and subtracts one while this year's birthday has
        // not yet come. Born at month index 5, day 20, with today at month index 5, day 10, gives
        // one year less. On the birthday itself nothing is subtracted.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))){
            age--;
        }
        Integer ageInt = age;
        ageInt.toString();
        return  age;
    }

    public static int getCurrentYear(){
        return getDate(3);
    }

    public static int getCurrentYear(boolean isBC){
        // isBC adds 543 to the calendar year and changes nothing else.
        return isBC ? getDate(3)+543 : getDate(3);
    }

    /**
     * Returns Calendar.MONTH unchanged, so the first month is 0.
     */
    public static int getCurrentMonth() {
        return getDate(2);
    }

    public static String getCurrentMonth(boolean format) {
        return  getCurrentMonth(format, false);
    }

    /**
     * normal adds 1 to turn the 0-based month into 1..12, and format pads to two digits; for month
     * index 2, (true, true) gives "03" and (true, false) gives "02".
     */
    public static String getCurrentMonth(boolean format, boolean normal) {
        if (normal)
            return format ? format2LenStr(getDate(2)+1) : String.valueOf(getDate(2)+1);
        else
            return format ? format2LenStr(getDate(2)) : String.valueOf(getDate(2));
    }

    public static  int getCurrentDate(){
        return getDate(1);
    }

    public static  String getCurrentDate(boolean format){
        return format ? format2LenStr(getDate(1)) : String.valueOf(getDate(1));
    }

    /**
     * Selector for a field of the current date: 1 gives the day of month, 2 the 0-based month, and
     * 3 or any other value the year.
     */
    private static int getDate(int dateInt){
        Calendar cal = Calendar.getInstance();
        int date = 0;
        switch (dateInt){
            case 1:
                date = cal.get(Calendar.DAY_OF_MONTH);
                break;
            case 2:
                date = cal.get(Calendar.MONTH);
                break;
            case 3:
                date = cal.get(Calendar.YEAR);
                break;
            default:
                date = cal.get(Calendar.YEAR);
                break;
        }
        return date;
    }

    @SuppressWarnings("unused")
    @SuppressLint("SimpleDateFormat")
    public static String getStringMonth(){
        // The MMMM pattern gives the full name of the current month in the default locale.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        return month_date.format(calendar.getTime());
    }

    /*
    Parse Date
     */

    public static String getDate(long timeInMilliseconds, boolean isBC) {
        // Delegates with no zone and no format, which falls back to dd/MM/yyyy.
        return getDate(timeInMilliseconds, null, null, isBC);
    }

    /**
     * format is either a full SimpleDateFormat pattern or a single separator character; see the
     * four-argument overload.
     */
    public static String getDate(long timeInMilliseconds, String format, boolean isBC) {
        return getDate(timeInMilliseconds, format, null, isBC);
    }

    /**
     * Returns epoch seconds, not milliseconds; nextHours, nextMinutes and nextSecond build on this
     * unit.
     */
    public static long getCurrentTime(){
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis() /1000;
    }

    @SuppressWarnings("unused")
    @SuppressLint("SimpleDateFormat")
    public static String getDate(long timeInMilliseconds, Object requestedTimeZone, String format, boolean isBC) {
        SimpleDateFormat formatter = null;
        // A null zone becomes the Integer 0 before it is turned into the GMT offset text; the zone
        // only affects how formatter prints, not the Calendar below.
        requestedTimeZone = requestedTimeZone == null ? 0 : requestedTimeZone;
        if (format == null) {
            formatter = new SimpleDateFormat("dd/MM/yyyy");
        } else {
            // A one-character format acts as a separator, so "-" gives dd-MM-yyyy, while longer
            // strings are used as the pattern itself.
            formatter = format.length() == 1 ? new SimpleDateFormat("dd"+format+"MM"+format+"yyyy") : new SimpleDateFormat(format);
        }
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+" + ValidateUtils.value(requestedTimeZone)));
        Date currentUS = new Date(timeInMilliseconds);
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentUS);

        // The fields are read and written back in the default zone, so the round trip keeps the
        // instant except for the year, which isBC raises by 543; formatter then prints it in the
        // requested zone.
        int yearInt = cal.get(Calendar.YEAR);
        int monthInt = cal.get(Calendar.MONTH);
        int dateInt = cal.get(Calendar.DAY_OF_MONTH);
        int hourInt = cal.get(Calendar.HOUR_OF_DAY);
        int minuteInt = cal.get(Calendar.MINUTE);
        int secondInt = cal.get(Calendar.SECOND);

        if (isBC) {
            yearInt = yearInt + 543;
        }

        cal.set(yearInt, monthInt, dateInt, hourInt, minuteInt, secondInt);

        Date currentBC = cal.getTime();
        return formatter.format(currentBC.getTime());
    }

    @SuppressWarnings("unused")
    @SuppressLint("SimpleDateFormat")
    public static String getDate(String time, Object requestedTimeZone, String input, String output, boolean isBC) {
        // time is parsed with the input pattern in the default zone; on a ParseException the trace
        // is printed and null is returned instead of a string.
        SimpleDateFormat sdf = new SimpleDateFormat(input);
        Date currentUS = null;
        try {
            currentUS = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (currentUS != null) {
            return getDate(currentUS.getTime(), requestedTimeZone, output, isBC);
        } else {
            return null;
        }
    }

    public static String[] getMonthsList() {
        // Defaults to US English month names.
        return getMonthsList(LanguageUtils.LANGUAGE.EN);
    }

    public static String[] getMonthsList(LanguageUtils.LANGUAGE language){
        // Only TH switches to the Thai locale; any other language value gets Locale.US.
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(language == LanguageUtils.LANGUAGE.TH ? new Locale("th") : Locale.US);
        return dateFormatSymbols.getMonths();
    }

    @SuppressWarnings("unused")
    @SuppressLint("SimpleDateFormat")
    public static Date parseToDate(String dateString, String format) throws ParseException {
        // Parses in the default zone, and unlike getDate(String, ...) a bad string propagates the
        // ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(dateString);
    }

    @SuppressWarnings("unused")
    @SuppressLint("SimpleDateFormat")
    public static Calendar parseToCalendar(String dateString, String format, Object requestedTimeZone) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // requestedTimeZone is turned into text with toString(), so null throws
        // NullPointerException; a value of 7 parses the string as GMT+7.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+" + requestedTimeZone.toString()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sdf.parse(dateString));
        return calendar;
    }

    @SuppressLint("SimpleDateFormat")
    public static Calendar parseToCalendar(String dateString, String format, boolean isBC) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // isBC picks the zone, GMT+7 when true and GMT+0 otherwise. When true, the parsed instant
        // is also moved 8 hours forward through convertHoursSystem. No year shift is applied here.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+" + (isBC ? "7" : "0")));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sdf.parse(dateString));
        if(isBC == true){
            calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.convertHoursSystem(8));
        }
        return calendar;
    }

    @SuppressWarnings("unused")
    public static String getDateLastMonth(String currentDate,String format) throws ParseException {
        // Parses currentDate and returns the length of its month as text by setting DAY_OF_MONTH
        // to its actual maximum; a date in a 30-day month gives "30", and leap years count for the
        // second month.
        Calendar cl = Calendar.getInstance();;
        Date date=DateUtils.parseToDate(currentDate,format);
        cl.setTime(date);
        cl.set(Calendar.DAY_OF_MONTH, cl.getActualMaximum(Calendar.DAY_OF_MONTH));
        return String.valueOf(cl.get(Calendar.DATE));
    }

    public static String formatTime(int timeInMilliseconds){
        // Integer division splits the milliseconds. For example, 3,725,000 ms gives 3725 s, 62 min
        // and 1 h, then remainders of 2 min and 5 s, so "1:02:05". Under an hour the hour part is
        // dropped, so 65,000 ms gives "01:05".
        int seconds = timeInMilliseconds / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        seconds %= 60;
        minutes %= 60;
        String time = "";
        if (hours != 0){
            time = hours + ":";
        }
        time += String.format("%02d:%02d", minutes, seconds);
        return time;
    }

    public static String getTimesText(int currentPosition, int duration){
        // Both values go through formatTime, so 65,000 and 3,725,000 give "(01:05/1:02:05)".
        String currentText = formatTime(currentPosition);
        String durationText = formatTime(duration);
        return String.format("(%s/%s)", currentText, durationText);
    }

    public static String format2LenStr(int number){
        // Pads with one leading zero below 10: 7 gives "07", 12 gives "12".
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /*
    Conver Time
     */
    public static String setNotificationTime(Context baseContext, String setTime) {
        SimpleDateFormat sdf = null;
        String calTime = "";
        // setTime is epoch seconds as text, scaled to milliseconds; a non-numeric string throws
        // NumberFormatException.
        long target = Long.parseLong(setTime) * 1000;
        @SuppressLint("SimpleDateFormat")
        Date currentUS = new Date(target);
        long originalTime = currentUS.getTime();
        long nowTime = Calendar.getInstance().getTimeInMillis();
        // The difference is absolute, so a time in the future gets the same label as one equally
        // far in the past.
        long diff = Math.abs(nowTime - originalTime);
        // Each boundary value falls into the smaller unit: exactly 60,000 ms stays here and gives
        // "60" plus notification_lable_time_2. A count of exactly one uses its own resource
        // instead of a number plus label.
        if (diff <= 60 * 1000) {
            if ((int) (diff / 1000) == 1)
                calTime = baseContext.getString(R.string.notification_lable_time_1);
            else
                calTime = Integer.toString((int) (diff / 1000)) + " "+baseContext.getString(R.string.notification_lable_time_2);
        } else if (diff <= 60 * 60 * 1000 && diff >= 60 * 1000) {
            if ((int) (diff / (60 * 1000)) == 1)
                calTime = baseContext.getString(R.string.notification_lable_time_3);
            else
                calTime = Integer.toString((int) (diff / (60 * 1000))) + " "+baseContext.getString(R.string.notification_lable_time_4);
        } else if (diff <= 24 * 60 * 60 * 1000 && diff >= 60 * 60 * 1000) {
            if ((int) (diff / (60 * 60 * 1000)) == 1)
                calTime = baseContext.getString(R.string.notification_lable_time_5);
            else
                calTime = Integer.toString((int) (diff / (60 * 60 * 1000))) + " "+baseContext.getString(R.string.notification_lable_time_6);
        } else {
            // Beyond 24 hours, one day uses notification_lable_time_7 and two or three days use a
            // count with _8. Four days or more print the absolute date as dd/MM/yyyy in the
            // default zone.
            if ((int) (diff / (24 * 60 * 60 * 1000)) == 1)
                calTime = baseContext.getString(R.string.notification_lable_time_7);
            else if ((int) (diff / (24 * 60 * 60 * 1000)) >= 1 && (int) (diff / (24 * 60 * 60 * 1000)) < 4)
                calTime = Integer.toString((int) (diff / (24 * 60 * 60 * 1000))) + " "+baseContext.getString(R.string.notification_lable_time_8);
            else {
                sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date result = new Date(target);
                calTime = sdf.format(result);
            }
        }
        return calTime;
    }

    public static String getCurrentTime(String formatTime){
        Date currentUS = new Date();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat(formatTime, Locale.getDefault());
        return sdf.format(currentUS);
    }


    /**
     *  index week of month
     */
    public static int getWeekOfMonth() {
        Calendar c = Calendar.getInstance();
        // Subtracting one makes the first week of the month 0.
        return c.get(Calendar.WEEK_OF_MONTH) - 1;
    }

    /**
     * index of day (Monday = 1 ... Sunday = 7)
     */
    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 and Monday as 2, so subtracting 1 maps Monday to 1 and
        // Saturday to 6, and Sunday is set to 7 on its own.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * get current year
     */
    @SuppressWarnings("static-access")
    public static int getYear() {
        Calendar c = GregorianCalendar.getInstance();
        return c.get(c.YEAR);
    }

    /**
     * get current month
     */
    public static int getMonth() {
        Calendar c = GregorianCalendar.getInstance();
        // 0-based, like getCurrentMonth().
        return c.get(c.MONTH);
    }

    /**
     * get current day
     */
    public static int getDay() {
        Calendar c = GregorianCalendar.getInstance();
        return c.get(c.DATE);
    }

    @SuppressWarnings("unused")
    @SuppressLint("SimpleDateFormat")
    public static int compareDate(String dateTime1, String dateTime2, String pattern) {
        // Returns 1, -1 or 0 by comparing epoch milliseconds; 0 also comes back when either string
        // fails to parse, since every exception is caught.
        DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date dt1 = null;
            Date dt2 = null;
            dt1 = df.parse(dateTime1);
            dt2 = df.parse(dateTime2);
            if (dt1.getTime() > dt2.getTime())
                return 1;
            else if (dt1.getTime() < dt2.getTime())
                return -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    public static String timeAddSubtract(String dateTime, int addDate) {

        // Parsing and output share this pattern, so the result has the same shape as dateTime;
        // adding 1 to a month's last day rolls into the next month.
        String format = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date = sdf.parse(dateTime);

            // Calendar.add moves by calendar days, so a day of 23 or 25 hours still lands on the
            // right date. Returns null when dateTime is not yyyy-MM-dd.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, addDate);
            long subtract = cal.getTimeInMillis();// negative addDate subtracts days
            Date resultdate = new Date(subtract);
            return sdf.format(resultdate);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return null;
    }

    @SuppressLint("SimpleDateFormat")
    public static String millisecond2String(Object millisecond, String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // SimpleDateFormat.format(Object) accepts a Date or a Number of epoch milliseconds; any
        // other type throws IllegalArgumentException.
        return sdf.format(millisecond);
    }

    @SuppressLint("SimpleDateFormat")
    public static String timeAgo(Context context, long uts, String formatTime) {
        SimpleDateFormat sdf = null;
        String calTime = "";

        @SuppressLint("SimpleDateFormat")
        Date currentUS = new Date(uts);
        // uts is already in milliseconds, unlike the seconds that setNotificationTime takes.
        long originalTime = currentUS.getTime();
        long nowTime = Calendar.getInstance().getTimeInMillis();

        long diff = Math.abs(nowTime - originalTime);
        if (diff <= 60 * 1000) {
            // A difference under one second gets its own notification_lable_time_0 label.
            // Otherwise the buckets match setNotificationTime, with formatTime used as the pattern
            // for four days or more.
            if ((int) (diff / 1000) == 0) {
                calTime = context.getString(R.string.notification_lable_time_0);
            } else if ((int) (diff / 1000) == 1) {
                calTime = context.getString(R.string.notification_lable_time_1);
            } else {
                calTime = Integer.toString((int) (diff / 1000)) + " " + context.getString(R.string.notification_lable_time_2);
            }

        } else if (diff <= 60 * 60 * 1000 && diff >= 60 * 1000) {
            if ((int) (diff / (60 * 1000)) == 1) {
                calTime = context.getString(R.string.notification_lable_time_3);
            } else {
                calTime = Integer.toString((int) (diff / (60 * 1000))) + " " + context.getString(R.string.notification_lable_time_4);
            }

        } else if (diff <= 24 * 60 * 60 * 1000 && diff >= 60 * 60 * 1000) {
            if ((int) (diff / (60 * 60 * 1000)) == 1) {
                calTime = context.getString(R.string.notification_lable_time_5);
            } else {
                calTime = Integer.toString((int) (diff / (60 * 60 * 1000))) + " " + context.getString(R.string.notification_lable_time_6);
            }
        } else {
            if ((int) (diff / (24 * 60 * 60 * 1000)) == 1) {
                calTime = context.getString(R.string.notification_lable_time_7);
            } else if ((int) (diff / (24 * 60 * 60 * 1000)) >= 1 && (int) (diff / (24 * 60 * 60 * 1000)) < 4) {
                calTime = Integer.toString((int) (diff / (24 * 60 * 60 * 1000))) + " " + context.getString(R.string.notification_lable_time_8);
            } else {
                sdf = new SimpleDateFormat(formatTime);
                Date result = new Date(uts);
                calTime = sdf.format(result);
            }

        }

        return calTime;

    }

    public static String timeAgo(Context context, long uts) {
        // Falls back to dd/MM/yyyy for differences of four days or more.
        return timeAgo(context, uts, "dd/MM/yyyy");
    }


    public static long convertHoursSystem(int hours){
        // Hours to milliseconds, so 8 gives 28,800,000; the 1000L makes the final multiplication a
        // long.
        return 3600 * hours * 1000L;
    }

    public static long convertMinuteSystem(int minutes){
        // Minutes to milliseconds, so 5 gives 300,000.
        return 60 * minutes * 1000L;
    }

    public static long convertSecondSystem(int seconds){
        return seconds * 1000L;
    }
}

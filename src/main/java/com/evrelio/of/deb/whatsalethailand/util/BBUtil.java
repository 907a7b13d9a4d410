/*
 * Static helpers used across the app. They cover lenient string-to-value parsing that falls back
 * to 0, false, empty text or null instead of throwing, date re-formatting, relative "time ago"
 * text from epoch values, distances between coordinates, touch-gesture tests, count and file-size
 * formatting, and a few device and image helpers. Each gesture test stores its touch-down point in
 * static fields, so it must see the ACTION_DOWN and then the ACTION_UP of one gesture in that
 * order, and every caller of the same test shares that state. The string forms of daysBetweenDates
 * and diffMinutes parse through GetDateFromString, which builds a new SimpleDateFormat on each
 * call in the default locale and time zone.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelleren.libs.utils.Logg;
import com.google.android.gcm.GCMRegistrar;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evrelio.of.deb.whatsalethailand.AppSetting;
import com.evrelio.of.deb.whatsalethailand.Buzzebees;
import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.UserLogin;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BBUtil {
    /**
     * DAY and MINUTES are long millisecond spans, while the private int constants below hold the
     * same units as int; DAY_MILLIS is 86,400,000, well inside int range.
     */
    public static final long DAY = (24 * 60 * 60 * 1000);
    public static final long MINUTES = (60 * 1000);
    private static final int MINUTE_MILLIS = 60 * 1000; // 60 Seconds
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final int SECOND_MILLIS = 1000;

    /**
     * Null, empty or non-numeric text all return 0.0, because both the NullPointerException and
     * the NumberFormatException land in the catch, so callers cannot tell a real "0" from bad
     * input.
     */
    public static Double CTypeDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception ex) {
            return 0.0;
        }
    }

    /**
     * Same fallback as CTypeDouble: "12.5", " 7" (no trimming) and an out-of-range "3000000000"
     * all return 0.
     */
    public static Integer CTypeInteger(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Returns 0L on any parse failure, null included.
     */
    public static Long CTypeLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * Returns 0 on failure; parseFloat trims surrounding whitespace, so " 1.5 " still gives 1.5.
     */
    public static float CTypeFloat(String str) {
        try {
            return Float.parseFloat(str);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * parseBoolean returns true only for "true" in any letter case, and false for null or any
     * other text.
     */
    public static boolean CtypeBoolean(String str) {
        try {
            return Boolean.parseBoolean(str);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * String.valueOf(Object) turns null into the text "null", not the empty string, so a caller
     * testing for "" will not see a null input that way.
     */
    public static String CtypeString(Object str) {
        try {
            return String.valueOf(str);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Draws an opaque rounded rectangle the size of the source, then draws the source over it with
     * SRC_IN so only pixels inside the rectangle survive and the corners come out transparent. The
     * result is a new ARGB_8888 bitmap, and a radius of 0 gives a plain copy. Unlike the rest of
     * the class this is an instance method.
     */
    public Bitmap createRoundedCornerBitmap(float radius, Bitmap bitmap) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        Bitmap rounder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounder);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, w, h);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // SRC_IN keeps source pixels only where the destination already has coverage, so the
        // rectangle must be drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setXfermode(null);
        return rounder;
    }

    /**
     * Re-formats a date string from one pattern to another and returns "" when dateString is null
     * or does not parse. Empty patterns fall back to the ISO-like input and "dd/MM/yyyy HH:mm"
     * output shown below.
     */
    public static String CtypeDateStringToString(String dateString, String strFormatInput, String strFormatOutput) {
        try {
            if ("".equals(strFormatInput)) {
                strFormatInput = "yyyy-MM-dd'T'HH:mm:ss";
            }
            if ("".equals(strFormatOutput)) {
                strFormatOutput = "dd/MM/yyyy HH:mm";
            }
            // Runs after the defaults, so any 10-character string overrides both caller patterns:
            // it is read as yyyy-MM-dd and written as day, short month name and year, with the
            // month name in the default locale.
            if (dateString.length() == 10) {
                strFormatInput = "yyyy-MM-dd";
                strFormatOutput = "dd MMM yyyy";
            }
            SimpleDateFormat sdf_In = new SimpleDateFormat(strFormatInput);
            SimpleDateFormat sdf_Out = new SimpleDateFormat(strFormatOutput);
            // parse(String) reads from the start and ignores any trailing text, so input with
            // fractional seconds or a zone suffix after the seconds still parses.
            Date datetime = sdf_In.parse(dateString);
            return sdf_Out.format(datetime);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Builds the current local time as HH:mm:ss from the Date hour, minute and second getters,
     * each padded to two digits, so 9:05:07 becomes "09:05:07".
     */
    public static String GetTimeCurrentString() {
        Date lclsNow = new Date();
        return String.format("%02d", lclsNow.getHours()) + ":" + String.format("%02d", lclsNow.getMinutes()) + ":" + String.format("%02d", lclsNow.getSeconds());
    }

    /**
     * Reads "yyyy-MM-dd'T'HH:mm:ss", or "yyyy-MM-dd" when the string is exactly 10 characters, in
     * the default time zone. Returns null for null or unparseable input, and the string overloads
     * below pass that null straight on.
     */
    public static Date GetDateFromString(String dateString) {
        try {
            String strFormat = "yyyy-MM-dd'T'HH:mm:ss";
            if (dateString.length() == 10) {
                strFormat = "yyyy-MM-dd";
            }
            SimpleDateFormat sdf_In = new SimpleDateFormat(strFormat);
            return sdf_In.parse(dateString);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The result is truncated toward zero in fixed 24-hour blocks, not calendar days: a 36-hour
     * gap gives 1 and a -36-hour gap gives -1. It is positive when Date1 is later.
     */
    public static int daysBetweenDates(Date Date1, Date Date2) {
        return (int) ((Date1.getTime() - Date2.getTime()) / (DAY));
    }

    /**
     * If either string fails to parse, the resulting null makes getTime throw NullPointerException
     * here.
     */
    public static int daysBetweenDates(String strDate1, String strDate2) {
        Date Date1 = GetDateFromString(strDate1);
        Date Date2 = GetDateFromString(strDate2);
        return (int) ((Date1.getTime() - Date2.getTime()) / (DAY));
    }

    /**
     * Gives whole minutes from date2 to date1, truncated: a 90-second gap gives 1, and the result
     * is negative when date1 is earlier.
     */
    public static long diffMinutes(Date date1, Date date2) {
        Calendar sDate = Calendar.getInstance();
        sDate.setTime(date1);
        Calendar eDate = Calendar.getInstance();
        eDate.setTime(date2);
        return (sDate.getTimeInMillis() - eDate.getTimeInMillis()) / (MINUTES);
    }

    /**
     * Both strings go through GetDateFromString, and an unparseable one leaves a null that
     * Calendar.setTime rejects with an exception.
     */
    public static long diffMinutes(String strDate1, String strDate2) {
        Date date1 = GetDateFromString(strDate1);
        Date date2 = GetDateFromString(strDate2);
        Calendar sDate = Calendar.getInstance();
        sDate.setTime(date1);
        Calendar eDate = Calendar.getInstance();
        eDate.setTime(date2);
        return (sDate.getTimeInMillis() - eDate.getTimeInMillis()) / (MINUTES);
    }

    /**
     * Measures the ACTION_UP position from the view's own origin, compares the x and y sizes, and
     * returns true only for the "left" case: a negative x larger in size than y. ACTION_DOWN and
     * all other actions return false.
     */
    public static boolean IsSlideToLeftOLD(View v, MotionEvent event) {
        boolean boolReturn = false;
        String strDirection = "";
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x1 = event.getX();
                float y1 = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x2 = event.getX();
                float y2 = event.getY();
                float valueX = x2 - 0;
                float valueY = y2 - 0;
                if (Math.abs(valueX) > Math.abs(valueY)) {
                    if (valueX > 0) {
                        strDirection = "right";
                    } else {

                        strDirection = "left";
                    }
                } else {
                    if (valueY > 0) {
                        strDirection = "down";
                    } else {
                        strDirection = "up";
                    }
                }
                break;
        }
        if (strDirection.equals("left")) {
            boolReturn = true;
        }
        return boolReturn;
    }


    /**
     * Holds the touch-down point for IsSlideToLeft between calls so the later ACTION_UP can
     * measure the drag; the end fields only keep the last up point.
     */
    private static float leftSwipeStartX = 0;
    private static float leftSwipeEndX = 0;
    private static float leftSwipeStartY = 0;
    private static float leftSwipeEndY = 0;

    /**
     * Returns true only on ACTION_UP, when the drag since the last ACTION_DOWN is mainly
     * horizontal, goes left, and its horizontal size beats the vertical by more than
     * AppSetting.gIntDifferenceInXMoreThanInY. With a threshold of 50, a down at (300,100) and an
     * up at (100,150) give dx -200 and dy 50, a difference of 150, so the result is true.
     */
    public static boolean IsSlideToLeft(View v, MotionEvent event) {
        boolean boolReturn = false;
        String strDirection = "";
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                leftSwipeStartX = event.getX();
                leftSwipeStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                leftSwipeEndX = event.getX();
                leftSwipeEndY = event.getY();
                float valueX = leftSwipeEndX - leftSwipeStartX;
                float valueY = leftSwipeEndY - leftSwipeStartY;
                if (Math.abs(valueX) > Math.abs(valueY)) {
                    if (valueX > 0) {
                        strDirection = "right";
                    } else {
                        // A leftward drag that misses this margin leaves strDirection empty, so it
                        // counts as no direction at all.
                        if ((Math.abs(valueX) - Math.abs(valueY)) > AppSetting.gIntDifferenceInXMoreThanInY){
                            strDirection = "left";
                        }
                    }
                } else {
                    if (valueY > 0) {
                        strDirection = "down";
                    } else {
                        strDirection = "up";
                    }
                }
                break;
        }
        if (strDirection.equals("left")) {
            boolReturn = true;
        }
        return boolReturn;
    }


    /**
     * Touch-down point for IsClick, kept in separate fields so the swipe tests and this one do not
     * overwrite each other's start point.
     */
    private static float clickDownX = 0;
    private static float clickUpX = 0;
    private static float clickDownY = 0;
    private static float clickUpY = 0;

    /**
     * Returns true only on ACTION_UP when the movement since ACTION_DOWN is mainly vertical and
     * not downward. A tap with no movement has dx and dy both 0, falls to the vertical branch,
     * reads as "up", and returns true; a drag 1 pixel down returns false.
     */
    public static boolean IsClick(View v, MotionEvent event) {
        boolean boolReturn = false;
        String strDirection = "";
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickDownX = event.getX();
                clickDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                clickUpX = event.getX();
                clickUpY = event.getY();
                float valueX = clickUpX - clickDownX;
                float valueY = clickUpY - clickDownY;
                // Ties between |dx| and |dy| go to the vertical branch, so an equal diagonal is
                // read as up or down.
                if (Math.abs(valueX) > Math.abs(valueY)) {
                    if (valueX > 0) {
                        strDirection = "right";
                    } else {
                        strDirection = "left";
                    }
                } else {
                    if (valueY > 0) {
                        strDirection = "down";
                    } else {
                        strDirection = "up";
                    }
                }
                break;
        }
        if (strDirection.equals("up")) {
            boolReturn = true;
        }
        return boolReturn;
    }

    /**
     * Converts metres to kilometres, cut to two decimals by roundMyData, so 1234.5 m gives 1.23.
     * The quotient becomes text with a leading "0" and is parsed back. A negative value yields
     * text like "0-1.5", which fails to parse, and the catch returns 0.
     */
    public static double getKMFromM(float meter) {
        double dblReturn = 0;
        try {
            dblReturn = roundMyData((Double.parseDouble("0" + (meter / 1000))), 2);
        } catch (Exception e) {
            dblReturn = 0;
        }
        return dblReturn;
    }

    /**
     * Truncates toward negative infinity at the given number of decimals: roundMyData(2.678, 2) is
     * floor(267.8)/100 = 2.67, and roundMyData(-2.671, 2) is -2.68.
     */
    public static double roundMyData(double val, int places) {
        double exp = (float) Math.pow(10, places);
        return Math.floor(val * exp) / exp;
    }

    /**
     * Haversine great-circle distance on a sphere of radius 3958.75 miles, multiplied by 1609 to
     * get metres and narrowed to float precision before widening back to double. Points one degree
     * of latitude apart are about 69.09 miles apart, roughly 111,170 m.
     */
    public static double findDistFrom(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 3958.75; // in miles, change to 6371 for km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);
        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                * Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2));
        // c is the central angle in radians, and atan2 keeps it stable for very close points.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = earthRadius * c;
        int meterConversion = new Integer("1609");
        return new Float(distance * meterConversion).floatValue();
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Spherical law of cosines, returning kilometres rather than metres. The central angle in
     * degrees times 60 gives nautical miles, times 1.1515 gives statute miles, and times 1.609344
     * gives km, so one degree is about 111.19 km.
     */
    public static double distance(double lat1, double lon1, double lat2,
                                  double lon2) {

        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;

        dist = dist * 1.609344;
        return (dist);
    }

    /**
     * Takes seconds since the epoch and describes the absolute gap to now in English, so future
     * times read like past ones. Range ends count on both sides and the first match wins: exactly
     * 60,000 ms reads "60 seconds ago", 150 seconds reads "2 minutes ago", and 36 hours reads
     * "yesterday".
     */
    public static String CDateToTimeOLD(long time) {
        Date nowDate = new Date();
        nowDate.setTime(time * SECOND_MILLIS);
        long dateDiff = Math.abs(Calendar.getInstance().getTimeInMillis() - nowDate.getTime());
        if (dateDiff <= MINUTE_MILLIS) {
            long inSeconds = (dateDiff / SECOND_MILLIS);
            if ((int) inSeconds == 1)
                return "a second ago";
            else
                return Integer.toString((int) inSeconds) + " seconds ago";
        } else if (dateDiff <= HOUR_MILLIS && dateDiff >= MINUTE_MILLIS) {
            long inMinutes = (dateDiff / MINUTE_MILLIS);
            if ((int) inMinutes == 1)
                return "about a minute ago";
            else
                return Integer.toString((int) inMinutes) + " minutes ago";
        } else if (dateDiff <= DAY_MILLIS && dateDiff >= HOUR_MILLIS) {
            long inHours = (dateDiff / HOUR_MILLIS);
            if ((int) inHours == 1)
                return "about an hour ago";
            else
                return Integer.toString((int) inHours) + " hours ago";
        } else {
            int inDay = (int) (dateDiff / DAY_MILLIS);
            if (inDay == 1)
                return "yesterday";
            else
                return Integer.toString(inDay) + " days ago";
        }

    }

    /**
     * Accepts seconds or milliseconds: a value below 10^12 is treated as seconds and scaled up.
     * Zero, negative and future times return null. A diff under 1 min reads "just now", under 2
     * min "a minute ago", under 50 min whole minutes, under 90 min "an hour ago", under 24 h whole
     * hours (150 min gives "2 hours ago"), under 48 h "yesterday", and anything longer whole days.
     */
    public static String getTimeAgo(long time) {
        if (time < 1000000000000L) {
            time *= SECOND_MILLIS;
        }
        long now = Calendar.getInstance().getTimeInMillis();
        if (time > now || time <= 0) {
            return null;
        }
        // TODO: localize
        final long diff = now - time;
        if (diff < MINUTES) {
            return "just now";
        } else if (diff < 2 * MINUTES) {
            return "a minute ago";
        } else if (diff < 50 * MINUTES) {
            // Long division truncates, so 49.9 minutes reads "49 minutes ago".
            return diff / MINUTES + " minutes ago";
        } else if (diff < 90 * MINUTES) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "yesterday";
        } else {
            return diff / DAY + " days ago";
        }
    }

    /**
     * Uses the same ranges as CDateToTimeOLD, but takes its text from context.getString. A gap of
     * 1 day uses a single string, 2 or 3 days a count plus a suffix, and 4 days or more the
     * dd/MM/yyyy date. time must be decimal seconds, and non-numeric text throws
     * NumberFormatException to the caller.
     */
    public static String setNotificationTime(Context context  , String time) {
        long time_long = Long.parseLong(time);
        Date nowDate = new Date();
        nowDate.setTime(time_long * SECOND_MILLIS);
        String reformatStr = "";
        long dateDiff = Math.abs(Calendar.getInstance().getTimeInMillis() - nowDate.getTime());
        if (dateDiff <= MINUTE_MILLIS) {
            long inSeconds = (dateDiff / SECOND_MILLIS);
            if ((int) inSeconds == 1)
                return context.getString(R.string.notification_lable_time_1);
            else
                return Integer.toString((int) inSeconds) + " " + context.getString(R.string.notification_lable_time_2);
        } else if (dateDiff <= HOUR_MILLIS && dateDiff >= MINUTE_MILLIS) {
            long inMinutes = (dateDiff / MINUTE_MILLIS);
            if ((int) inMinutes == 1)
                return context.getString(R.string.notification_lable_time_3);
            else
                return Integer.toString((int) inMinutes) + " " + context.getString(R.string.notification_lable_time_4);
        } else if (dateDiff <= DAY_MILLIS && dateDiff >= HOUR_MILLIS) {
            long inHours = (dateDiff / HOUR_MILLIS);
            if ((int) inHours == 1)
                return context.getString(R.string.notification_lable_time_5);
            else
                return Integer.toString((int) inHours) + " " + context.getString(R.string.notification_lable_time_6);
        } else {
            int inDay = (int) (dateDiff / DAY_MILLIS);
            if (inDay == 1)
                return context.getString(R.string.notification_lable_time_7);
            else if (inDay == 1 || inDay >= 4) {
                // The date shown is the original timestamp, not the gap, formatted in the default
                // time zone.
                reformatStr = new SimpleDateFormat("dd/MM/yyyy").format(new Date(time_long * SECOND_MILLIS));
                return reformatStr;
            } else
                return Integer.toString(inDay) + " " + context.getString(R.string.notification_lable_time_8);
        }
    }

    /**
     * Chooses a format from the whole days in the absolute gap to now, checked from largest down.
     * 7 or more days gives "yyyy-MM-dd HH:mm", 2 to 6 days an English weekday and time such as
     * "Monday at 14:05", and 1 day a yesterday-at-time form. Under a day it uses second, minute or
     * hour wording from context strings. time is in seconds.
     */
    public static String CDateToTime(long time, Context context) {
        Date nowDate = new Date();
        nowDate.setTime(time * SECOND_MILLIS);
        String reformatStr = "";
        long dateDiff = Math.abs(Calendar.getInstance().getTimeInMillis() - nowDate.getTime());
        int inDay = (int) (dateDiff / DAY_MILLIS);
        if (inDay >= 7) {
            reformatStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * SECOND_MILLIS));
            return reformatStr;
        } else if (inDay >= 2) {
            String MY_FORMAT = "EEEE 'at' HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(MY_FORMAT, Locale.US);
            reformatStr = sdf.format(new Date(time * SECOND_MILLIS));
            return reformatStr;
        } else if (inDay >= 1) {
            // For the stored locale "1054", the pattern is built from two context strings, and
            // SimpleDateFormat treats any unquoted ASCII letters in them as date fields or rejects
            // them with IllegalArgumentException.
            if (UserLogin.GetLocale(context).equals("1054")) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.notification_lable_time_7)
                        + " " + context.getString(R.string.notification_lable_time_9) + " HH:mm");
                reformatStr = (sdf.format(new Date(time * SECOND_MILLIS)));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("'yesterday' 'at' HH:mm");
                reformatStr = (sdf.format(new Date(time * SECOND_MILLIS)));
            }
            return reformatStr;
        }

        // Reached only for a gap under 24 hours; at exactly 60,000 ms the seconds branch wins and
        // shows a count of 60.
        if (dateDiff <= MINUTE_MILLIS) {
            long inSeconds = (dateDiff / SECOND_MILLIS);
            if ((int) inSeconds == 1)
                return context.getString(R.string.facebook_lable_time_1);
            else
                return Integer.toString((int) inSeconds) + " " + context.getString(R.string.facebook_lable_time_2);
        } else if (dateDiff <= HOUR_MILLIS && dateDiff >= MINUTE_MILLIS) {
            long inMinutes = (dateDiff / MINUTE_MILLIS);
            if ((int) inMinutes == 1)
                return context.getString(R.string.facebook_lable_time_3);
            else
                return Integer.toString((int) inMinutes) + " " + context.getString(R.string.facebook_lable_time_4);
        } else if (dateDiff <= DAY_MILLIS && dateDiff >= HOUR_MILLIS) {
            long inHours = (dateDiff / HOUR_MILLIS);
            if ((int) inHours == 1)
                return context.getString(R.string.facebook_lable_time_5);
            else
                return Integer.toString((int) inHours) + " " + context.getString(R.string.facebook_lable_time_6);
        } else {
            return "";
        }
    }

    /**
     * Returns the ConnectivityManager type constant of the active network, or -1 when there is
     * none or getBackgroundDataSetting reports background data off. It reads an application
     * context held in another class's static field, which must be set before this is called.
     */
    public static int CheckNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Buzzebees.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info == null || !connectivityManager.getBackgroundDataSetting()) {
            //No active network or background data disabled
            return -1;
        } else {
            return info.getType();
        }
    }

    /**
     * Shortens a count by cutting digits, never rounding: 1999 gives "1.9k", and 1050 gives "1k"
     * because only the second digit is checked. 45678 gives "45k", 999999 gives "999k", and
     * 2500000 gives "2.5m". A billion or more falls through to grouped digits using the default
     * locale's separator, and negative numbers are below 1000, so they print unchanged.
     */
    public static String formatK(int num) {
        String str = "";
        String start = "";
        String mid = "";
        if (num < 1000) {
            return String.valueOf(num);
        } else if (num < 10000) {
            str = String.valueOf(num);
            start = str.substring(0, 1);
            mid = str.substring(1, 2);
            if (mid.equals("0")) {
                return start + "k";
            } else {
                return start + "." + mid + "k";
            }
        } else if (num < 100000) {
            str = String.valueOf(num);
            return str.substring(0, 2) + "k";
        } else if (num < 1000000) {
            str = String.valueOf(num);
            return str.substring(0, 3) + "k";
        } else if (num < 10000000) {
            str = String.valueOf(num);
            start = str.substring(0, 1);
            mid = str.substring(1, 2);

            if (mid.equals("0")) {
                return start + "m";
            } else {
                return start + "." + mid + "m";
            }
        } else if (num < 100000000) {
            str = String.valueOf(num);
            return str.substring(0, 2) + "m";
        } else if (num < 1000000000) {
            str = String.valueOf(num);
            return str.substring(0, 3) + "m";
        }
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
        return decimalFormat.format(num);
    }

    /**
     * Start point for IsSlideToDown; only the Y values take part in its test.
     */
    private static float downSwipeStartX = 0;
    private static float downSwipeEndX = 0;
    private static float downSwipeStartY = 0;
    private static float downSwipeEndY = 0;

    /**
     * Returns true on an ACTION_UP whose Y is at or below the last ACTION_DOWN's Y, so a tap with
     * no vertical movement also counts. Upward drags and all other actions return false.
     */
    public static boolean IsSlideToDown(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downSwipeStartX = event.getX();
                downSwipeStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                downSwipeEndX = event.getX();
                downSwipeEndY = event.getY();

                if ((downSwipeEndY - downSwipeStartY) >= 0f) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Start point for IsSlideToUp, kept apart from the other gestures' fields.
     */
    private static float upSwipeStartX = 0;
    private static float upSwipeEndX = 0;
    private static float upSwipeStartY = 0;
    private static float upSwipeEndY = 0;

    /**
     * Mirror of IsSlideToDown: true on ACTION_UP when the finger ended at or above its down point,
     * zero movement included.
     */
    public static boolean IsSlideToUp(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                upSwipeStartX = event.getX();
                upSwipeStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upSwipeEndX = event.getX();
                upSwipeEndY = event.getY();

                if ((upSwipeStartY - upSwipeEndY) >= 0f) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Unregisters from GCM only when a registration id is stored, then clears the saved FCM id and
     * calls ResumeUtil.callUpdateDeviceNoti. checkDevice throws when the device lacks GCM support,
     * which skips the clearing and the update call.
     */
    public static void unRegisterGCM(Context context) {
        Logg.i("GCM Call unRegisterGCM()");
        // Make sure the device has the proper dependencies.
        GCMRegistrar.checkDevice(context);
        String regId = GCMRegistrar.getRegistrationId(context);
        if (regId.length() != 0) {
            Logg.d("GCM UnRegister from: " + regId);
            GCMRegistrar.unregister(context);
        }
        // Cleared even when no GCM id was registered.
        UserLogin.SetFCM_ID(context, "");
        ResumeUtil.callUpdateDeviceNoti(context);

    }

    /**
     * Response handler that only logs the status code and body; onFailure forwards to onSuccess,
     * so both outcomes are logged the same way.
     */
    private static class GetLogoutListener extends AsyncHttpResponseHandler {
        private Context gAppContext;

        public GetLogoutListener(Context pAppContext) {
            super();
            gAppContext = pAppContext;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // A null body logs as empty text; otherwise the bytes are decoded with the platform
            // default charset.
            Logg.d("(GetResumeListener|onComplete)response={" + statusCode + "}:" + ((responseBody != null) ? new String(responseBody) : ""));

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            onSuccess(statusCode, headers, responseBody);
        }
    }

    /**
     * Adds 0.5 before truncating to round positive results to the nearest pixel: 3 dp at density
     * 1.5 is 4.5 + 0.5, giving 5.
     */
    public static int dp_to_px(double dp, Context context) {
        double scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Inverse of dp_to_px with the same half-up step for positive values: 45 px at density 3 is 15
     * + 0.5, giving 15.
     */
    public static int px_to_dp(int px, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5);
    }

    /**
     * Returns the last path segment without its query string, so ".../img/photo.jpg?w=200" gives
     * "photo.jpg". With no slash the whole string is used, and a "?" in the first position stays
     * because the check needs an index above 0.
     */
    public static String GetKeyFromUrl(String url) {
        String strKeyReturn = "";
        strKeyReturn = url.substring(url.lastIndexOf("/") + 1);
        if (strKeyReturn.indexOf("?") > 0) {
            strKeyReturn = strKeyReturn.substring(0, strKeyReturn.indexOf("?"));
        }
        return strKeyReturn;
    }

    /**
     * From API 14 the ImageView loads the resource itself; older versions first decode the raw
     * resource stream into a bitmap.
     */
    @SuppressWarnings("deprecation")
    public static void setImageResource(ImageView imageView, int imageId, Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            imageView.setImageResource(imageId);
        } else {
            Bitmap b = BitmapFactory.decodeStream(context.getResources().openRawResource(imageId));
            if (imageView != null) {
                imageView.setImageBitmap(null);
            }
            imageView.setImageBitmap(b);

            if (b != null && b.isRecycled()) {
                b.recycle();
            }
        }
    }

    /**
     * Compares the manufacturer string, or the brand string only when the manufacturer is null,
     * against a fixed lower-case name; any exception leaves the result false.
     */
    public static boolean IsSamsungMobile() {
        boolean blnReturn = false;
        try {
            if (android.os.Build.MANUFACTURER != null) {
                if (android.os.Build.MANUFACTURER.toLowerCase().equals("samsung")) {
                    blnReturn = true;
                }
            } else if (android.os.Build.BRAND != null) {
                if (android.os.Build.BRAND.toLowerCase().equals("samsung")) {
                    blnReturn = true;
                }
            }
        } catch (Exception ex) {
        }
        return blnReturn;
    }

    /**
     * Adds up file lengths recursively through subdirectories. A missing path gives 0, and a level
     * where listFiles returns null (not a directory, or unreadable) adds nothing.
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        size += getFolderSize(files[i]);
                    } else {
                        size += files[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Divides a byte count by 1024 once per format step after the first: 1 returns it unchanged, 2
     * once, up to 9 for YBitValue, so 3,145,728 with format 3 gives 3.0. Any format outside 1 to 9
     * returns 0.
     */
    public static double getUnitFileSize(long file_size_byte,int file_size_format) {
        double file_size_converted = 0;
        double BitValue = CTypeDouble(BBUtil.CtypeString(file_size_byte));
        double KBitValue = BitValue / 1024;
        double MBitValue = KBitValue / 1024;
        double GBitValue = MBitValue / 1024;
        double TBitValue = GBitValue / 1024;
        double PBitValue = TBitValue / 1024;
        double EBitValue = PBitValue / 1024;
        double ZBitValue = EBitValue / 1024;
        double YBitValue = ZBitValue / 1024;

        switch (file_size_format){
            case 1 :
                file_size_converted = BitValue;
                break;
            case 2 :
                file_size_converted = KBitValue;
                break;
            case 3 :
                file_size_converted = MBitValue;
                break;
            case 4 :
                file_size_converted = GBitValue;
                break;
            case 5 :
                file_size_converted  = TBitValue;
                break;
            case 6 :
                file_size_converted = PBitValue;
                break;
            case 7 :
                file_size_converted = EBitValue;
                break;
            case 8 :
                file_size_converted = ZBitValue;
                break;
            case 9 :
                file_size_converted = YBitValue;
                break;
        }

        return file_size_converted;
    }
}

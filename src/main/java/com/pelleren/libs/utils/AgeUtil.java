/*
 * Computes a whole-year age, as a string, from a birth date by comparing it with the device's
 * current calendar date.
 */
package com.pelleren.libs.utils;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

public class AgeUtil {

    public static String getFromBirthDay(Date birthday) {
        // A missing birth date gives "?" instead of a number.
        if(birthday==null)
            return "?";
        int year = Integer.parseInt((String) DateFormat.format("yyyy", birthday));
        int month = Integer.parseInt((String) DateFormat.format("MM", birthday));
        int day = Integer.parseInt((String) DateFormat.format("dd", birthday));

        Calendar dateOfBirth = Calendar.getInstance();
        // Calendar months are zero-based, so the formatted month such as 06 becomes 5.
        dateOfBirth.set(year, month - 1, day);

        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);

        // One year is taken off if this year's birthday has not come yet: born 15 June 2000,
        // checked on 10 June 2024, gives 24 and then 23.
        if(today.get(Calendar.MONTH) < dateOfBirth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dateOfBirth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dateOfBirth.get(Calendar.DAY_OF_MONTH)))
            age--;
        return String.format("%d", age);
    }

}

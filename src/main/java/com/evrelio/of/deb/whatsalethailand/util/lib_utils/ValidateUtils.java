/*
 * Static helpers for input checks and null-safe string normalization. They cover email and phone
 * patterns, length comparisons, a 13-digit ID checksum, and several methods that map null to the
 * empty string and trim everything else.
 */
package com.evrelio.of.deb.whatsalethailand.util.lib_utils;

import android.app.Activity;

import com.pelleren.libs.utils.ConnectionDetector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils
{
    public static boolean isInternetConnect(Activity activity)
    {
        // A new library ConnectionDetector is created for each call.
        ConnectionDetector cd = new ConnectionDetector(activity);
        return cd.isConnectingToInternet();
    }
    public static boolean validateEmail(String email)
    {
        String emailReg = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(emailReg);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static boolean validatePhone(String phone, boolean isMobile)
    {
        phone = phone.trim();
        // The whole trimmed string must match: one or more characters from the leading class, then
        // exactly nine digits, so 0812345678 passes. Non-mobile input skips both checks and
        // returns true.
        String regex = "([0\\\\+]+[0-9]{9})";
        if (isMobile && !hasText(phone)) return false;
        if (isMobile && !Pattern.matches(regex, phone)) return false;
        return true;
    }

    public static boolean hasText(String text)
    {
        return text.trim().length() == 0 ? false : true;
    }

    public static String autoValueNull(Object value)
    {
        return value == null ? "" : value.toString().trim();
    }

    public static String castResponse(byte[] response)
    {
        return response != null ? new String(response) : "";
    }

    public static String autoValueInt(int value)
    {
        return autoValueNull(Integer.valueOf(value));
    }

    public static String autoValueNull(String value)
    {
        return value == null ? "" : value.trim();
    }

    public static String autoValueImage(String value)
    {
        return autoValueNull(value) + "image";
    }

    public static String isValueEmpty(String value)
    {
        return value == null ? "" : value.trim();
    }

    public static boolean validateEqualLength(String text, int length)
    {
        return text.length() == length;
    }

    public static boolean validateMoreLength(String text, int length)
    {
        return text.length() > length;
    }

    public static boolean validateLessLength(String text, int length)
    {
        return text.length() < length;
    }

    // 13-digit ID checksum: weighted sum of the first 12 digits checked against the last digit
    public static boolean checkIdentityCard(String id)
    {
        if (id.length() != 13) return false;
        int sum = 0;
        for (int i = 0; i < 12; i++)
        {
            // The digits are weighted 13 down to 2, and Float.parseFloat throws for a non-digit
            // character.
            sum = (int) (sum + Float.parseFloat(String.valueOf(id.charAt(i))) * (13 - i));
        }
        // Example: twelve 1s sum to 13+12+...+2 = 90, 90 % 11 = 2 and (11 - 2) % 10 = 9, so the
        // check digit must be 9.
        return (11 - sum % 11) % 10 == Float.parseFloat(String.valueOf(id.charAt(12)));
    }

    public static String castResponse(String response)
    {
        return response == null ? "" : response;
    }

    public static boolean isValueNull(String value)
    {
        return value == null;
    }
}

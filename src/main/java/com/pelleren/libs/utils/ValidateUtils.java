/*
 * Static helpers for form input and display. They cover character-set checks, phone and 13-digit
 * ID checks, null-tolerant string conversion, plural label selection from Android string
 * resources, URL re-encoding, JSON shape detection, and null-safe sizes of lists and EditText
 * contents. Most text checks run String.matches against a whole-string regex and return the
 * inverse, so true means the input breaks the allowed set. The value overloads turn null into a
 * default and trim the rest, and the length and label helpers work on that result. Every method is
 * static and no state is kept.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.widget.EditText;

import com.pelleren.libs.v2.R;
import com.pelleren.service.http.HttpInputStream;
import com.pelleren.service.http.InputStreamType;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValidateUtils {

    /**
     * Matches the whole string, not a substring, against the pattern supplied by
     * KtInUtils.Companion and returns true on a full match.
     */
    public static boolean validateEmail(final String mail) {
        return Pattern.compile(KtInUtils.Companion.getPattern())
                .matcher(mail)
                .matches();
    }

    /**
     * validate english only , white space allowed.
     *
     * @param testString is input string.
     * @return boolean , is not english only [true]
     */
    public static boolean validateTextEngOnly(String testString) {
        // Letters a-z, A-Z and whitespace, zero or more, so an empty string matches and the method
        // returns false for it.
        String verifyString = "^[a-zA-Z\\s]*$";
        return !testString.matches(verifyString);
    }

    public static boolean validateTextEngNumberOnly(String testString) {
        String verifyString = "^[a-zA-Z0-9\\s]*$";
        return !testString.matches(verifyString);
    }

    /**
     * validate thai only , white space allowed.
     *
     * @param testString is input string.
     * @return boolean , is not thai only [true]
     */
    public static boolean validateTextThaiOnly(String testString) {
        // Two code point ranges, U+0E01 to U+0E2E and U+0E30 to U+0E4C, plus whitespace.
        // Characters such as U+0E2F, or anything above U+0E4C, make the method return true.
        String verifyString = "^[\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$";
        return !testString.matches(verifyString);
    }

    /**
     * Checks that the string is written entirely in english or entirely in thai (white space allowed).
     *
     * @param testString is input string.
     * @return boolean , is only english or thai [true]
     */
    public static boolean validateTextSameLanguage(String testString) {
        // The flags are set when the string is not purely English or not purely Thai. For "abc"
        // only the Thai check fires, so the method returns true. For "abc กข" both checks fire, so
        // it returns false.
        boolean hasEng = false;
        boolean hasThai = false;
        // The body does not use i, so each pass repeats the same two whole-string checks. An empty
        // string skips the loop and returns true.
        for (int i = 0; i < testString.length(); i++) {
            if (validateTextEngOnly(testString)) {
                hasEng = true;
            }
            if (validateTextThaiOnly(testString)) {
                hasThai = true;
            }
        }

        return !(hasEng && hasThai);
    }

    /**
     * validate numeric only , white space allowed.
     *
     * @param testString is input string.
     * @return boolean , is not numeric   [true]
     */
    public static boolean validateNumberOnly(String testString) {
        String verifyString = "^[0-9\\s]*$";
        return !testString.matches(verifyString);
    }

    /**
     * validate only alphabet & thai , white space allowed.
     *
     * @param testString is input string.
     * @return boolean , contains a symbol or number [true]
     */
    public static boolean validateTextSymbolOrNumber(String testString) {
        // Allows Latin letters, the two Thai ranges and whitespace, so any digit or punctuation
        // makes the method return true.
        String verifyString = "^[a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$";
        return !testString.matches(verifyString);
    }

    /**
     * validate only alphabet & thai & number.
     *
     * @param testString is input string.
     * @return boolean , is not alphabet & thai & number [true]
     */
    public static boolean validateTextSymbol(String testString) {
        String verifyString = "^[a-zA-Z0-9\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$";
        return !testString.matches(verifyString);
    }

    /**
     * validate only alphabet & number.
     *
     * @param testString is input string.
     * @return boolean , is not alphabet & number [true]
     */
    public static boolean validateTextThaiSymbol(String testString) {
        // Despite the method name, this allows only Latin letters, digits and whitespace, so Thai
        // characters make it return true.
        String verifyString = "^[a-zA-Z0-9\\s]*$";
        return !testString.matches(verifyString);
    }

    /**
     * validate only thai & number.
     *
     * @param testString is input string.
     * @return boolean , is not thai & number [true]
     */
    public static boolean validateTextEngSymbol(String testString) {
        // Allows digits, the Thai ranges and whitespace, so Latin letters make the method return
        // true.
        String verifyString = "^[0-9\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$";
        return !testString.matches(verifyString);
    }

    @Deprecated
    public static boolean validateTextNonSymbolNumber(String testString) {
        // Unlike the non-deprecated checks, this returns true on a match. Besides Latin letters,
        // the Thai ranges and spaces, it accepts a further list of individual characters.
        return testString.matches("^[a-zA-Z\u0e01-\u0e2e\u0e30-\u0e4c \u0ec0\u0eb0\u0ec1\u0eb2\u0ea1\u0e81\u0e82\u0ea2\u0eb3\u0ec2\u0ec3\u0ea3\u0eb4\u0ec4\u0e94\u0eb5\u0e84\u0e95\u0ea5\u0eb6\u0e96\u0eb7\u0ec6\u0e87\u0e97\u0eb8\u0ea7\u0eb9\u0e88\u0ec8\u0e99\u0ec9\u0e8a\u0ebb\u0e9a\u0eca\u0eaa\u0e9b\u0ebc\u0eab\u0ecb\u0ebd\u0e9c\u0ecc\u0edc\u0edd\u0ecd\u0ead\u0e9d\u0e8d\u0e9e\u0eae\u0e9f\u0eaf\\s]*$");
    }

    @Deprecated
    public static boolean validateTextNonSymbol(String testString) {
        // Same character set as validateTextSymbol, but the result is not inverted.
        return testString.matches("^[a-zA-Z0-9\u0e01-\u0e2e\u0e30-\u0e4c\\s]*$");
    }

    /**
     * Chooses which FormatterUtils formatter getPointLabel applies to the float value.
     */
    public enum Formatter {
        NoDigit
        , SingleDigit
        , TwoDigit
        , NoFormat
    }

    /**
     * Concatenates with no space, so (true, 5) gives "5Points" and (true, 0) gives "0Point". With
     * isPoint false, the Thai label is used regardless of the count.
     */
    public static String getPointLabel(boolean isPoint, int coinPoint) {
        String label = isPoint ?
                (coinPoint > 0 ? "Points" : "Point") : "แต้ม";
        return coinPoint + label;
    }

    /**
     * Unlike the int overload, this puts a space between number and label. The unit word follows
     * the same rule: "Points" only when coinPoint is above zero.
     */
    public static String getPointLabel(boolean isPoint, float coinPoint, Formatter formatter) {
        String label = isPoint ?
                (coinPoint > 0 ? "Points" : "Point") : "แต้ม";

        switch (formatter) {
            case NoDigit:
                return coinPoint <= 0 ?
                        (FormatterUtils.formatter0Digit.format(coinPoint) + " " + label) :
                        (FormatterUtils.formatter0Digit.format(coinPoint) + " " + label);
            case SingleDigit:
                return coinPoint <= 0 ?
                        (FormatterUtils.formatter1Digit.format(coinPoint) + " " + label) :
                        (FormatterUtils.formatter1Digit.format(coinPoint) + " " + label);
            case TwoDigit:
                return coinPoint <= 0 ?
                        (FormatterUtils.formatter2Digit.format(coinPoint) + " " + label) :
                        (FormatterUtils.formatter2Digit.format(coinPoint) + " " + label);
            // NoFormat and any other constant print the float with its default string form, so 2
            // becomes "2.0 Points".
            case NoFormat:
            default:
                return coinPoint + " " + label;
        }
    }

    public static boolean invalidMobilePhoneAndHouseNumber(String pNumber) {
        // Returns false, meaning valid, for a 9-character string starting with "0", such as
        // "021234567", or for anything validatePhone accepts. A null argument throws in
        // validatePhone through hasText.
        return !((pNumber.startsWith("0") && pNumber.length() == 9) || validatePhone(pNumber));
    }

    public static boolean validatePhone(String prmNumber) {
        // Checked before trimming, and hasText itself trims, so a whitespace-only number is
        // rejected here.
        boolean notBlank = hasText(prmNumber);
        prmNumber = prmNumber.trim();
        if (!notBlank) {
            return false;
        }

        // The regex is one or more characters from the class (zero, plus sign or backslash)
        // followed by exactly nine digits, matched against the whole trimmed string. For example,
        // "0812345678" passes as "0" plus nine digits.
        String patternStr = "([0\\\\+]+[0-9]{9})";
        boolean phoneNumberMatch = Pattern.matches(patternStr, prmNumber);
        if (!phoneNumberMatch) {
            return false;
        }
        return !(prmNumber.equals("000-000-0000") || prmNumber.equals("0000000000"));
    }

    public static boolean hasText(String text) {
        // Calls trim on the argument directly, so null throws NullPointerException rather than
        // returning false.
        return text.trim().length() != 0;

    }


    public static boolean checkIdentityCard(String IdentityCard) {

        if (IdentityCard == null)
            return false;

        if (IdentityCard.length() != 13)
            return false;

        // Weighted checksum: digits 1 to 12 are multiplied by weights 13 down to 2 and summed. A
        // letter in any position makes Float.parseFloat throw NumberFormatException.
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            // The compound assignment casts the float product back to int, so sum stays an exact
            // integer.
            sum += Float.parseFloat(String.valueOf(IdentityCard.charAt(i))) * (13 - i);
        }

        // The check digit must equal (11 - sum % 11) % 10. For "1234567890121" the sum is 352, 352
        // % 11 is 0, (11 - 0) % 10 is 1, and the last digit 1 matches.
        if ((11 - sum % 11) % 10 == Float.parseFloat(String.valueOf(IdentityCard.charAt(12))))
            return true;
        return false;
    }

    /**
     * Each 'x' in the mask takes the next character of value, and every other mask character is
     * copied as is. For example, value "0812345678" with mask "xxx-xxx-xxxx" gives "081-234-5678".
     */
    public static String formatPhone(String value, String mask) {
        String out = "";
        int i = 0;
        for (int j = 0; j < mask.length(); j++) {

            char m = mask.charAt(j);

            if (m != 'x') {
                out += m;
            } else {
                if (i < value.length()) {
                    out += value.charAt(i);
                    i++;

                } else {
                    // When value runs out, the remaining placeholders stay as a literal 'x'. Extra
                    // characters of value beyond the mask's placeholders are dropped.
                    out += m;

                }
            }

        }
        return out;

    }

    public static boolean validatePhone(String mobileNumber, String format) {
        // format is treated as a regex and must match the whole number.
        return mobileNumber.matches(format);
    }


    @Deprecated
    public static String autoValueNull(Object object) {
        return autoValueNull(object, "");
    }

    @Deprecated
    public static String autoValueNull(Object object, String replace) {
        // Null or whitespace-only objects give replace; anything else is returned trimmed.
        return object != null ?
                (!object.toString().trim().isEmpty() ?
                        object.toString().trim() : replace)
                : replace;
    }

    public static boolean Null(Object value) {
        return nullOrEmpty(value);//if null return true
    }

    public static boolean nullOrEmpty(Object value) {
        return empty(value);//if null return true
    }

    public static boolean notNull(Object value) {
        return notEmpty(value);//if null return false
    }

    public static boolean notNullOrEmpty(Object value) {
        return notEmpty(value);//if null return false
    }

    public static boolean empty(Object value) {
        // Whitespace-only values count as empty because the toString result is trimmed first, so "
        // " gives true.
        return value == null || value.toString().trim().length() == 0;//if null return true
    }

    public static boolean emptyOrNull(Object value) {
        return value == null || value.toString().trim().length() == 0;//if null return true
    }

    public static boolean notEmpty(Object value) {
        return value != null && value.toString().trim().length() != 0;//if null return false
    }

    public static boolean notEmptyOrNull(Object value) {
        return value != null && value.toString().trim().length() != 0;//if null return false
    }

    @Deprecated
    public static boolean isNull(Object value) {
        return value == null;//if null return true
    }

    @Deprecated
    public static boolean isNotNull(Object value) {
        return value != null;//if null return false
    }


    @Deprecated
    public static String castResponse(byte[] responseBody) {
        String jsonObject = "";
        if (responseBody != null) {
            // Decodes with the platform default charset. A null body gives an empty string.
            jsonObject = new String(responseBody);
        }
        return jsonObject;
    }

    @Deprecated
    public static String autoValueInt(int value) {
        return value(value);
    }

    @Deprecated
    public static String autoValueFloat(float value) {
        // A boxed float is never null, so the result is the float's trimmed string, for example
        // 1.5f becomes "1.5".
        return value(value, "0");
    }

    @Deprecated
    public static String autoValueNull(String value) {
        return value == null ?
                ("")
                : value.trim();
    }

    @Deprecated
    public static String autoValueImage(String value) {
        // Null becomes "" first, so a null value yields just "image".
        return value(value) + "image";
    }

    @Deprecated
    public static String isValueEmpty(String value) {
        return value == null ?
                ("") : value.trim();
    }

    public static boolean validateEqualLength(String value, int minLength) {
        // value turns null into "" and trims, so validateMoreLength("  abc ", 2) compares 3 > 2
        // and returns true.
        return value(value).length() == minLength;
    }

    public static boolean validateMoreLength(String value, int minLength) {
        return value(value).length() > minLength; // >
    }

    public static boolean validateLessLength(String value, int minLength) {
        return value(value).trim().length() < minLength; // <
    }

    @Deprecated
    public static String autoValue(Object object, String defaultValue) {
        return autoValue(object, defaultValue, false);
    }

    @Deprecated
    public static String autoValue(Object object) {
        return autoValue(object, "", false);
    }

    @Deprecated
    public static String autoValue(Object object, String defaultValue, boolean isParseNumeric) {
        // Numeric text is parsed as float and passed through FormatterUtils.formatter only when
        // isParseNumeric is set. Because isEmpty is tested before trimming, a whitespace-only
        // object returns "" rather than defaultValue.
        return object != null ?
                (ValidateUtils.isNumeric(object.toString().trim()) && isParseNumeric ?
                        String.valueOf(FormatterUtils.formatter.format(Float.parseFloat(object.toString().trim())))
                        : (object.toString().isEmpty() ? defaultValue : object.toString().trim()))
                : defaultValue;
    }

    public static String value(Object object, Object defaultValue) {
        return value(object, defaultValue, false);
    }

    public static String value(Object object) {
        return value(object, "", false);
    }

    public static String value(Object object, Object defaultValue, boolean isParseNumeric) {
        return value(object, defaultValue, isParseNumeric, false);
    }

    /**
     * Null returns defaultValue.toString(), so defaultValue must be non-null on that path and on
     * the empty path. Numeric text with isParseNumeric returns either the trimmed text or, with
     * isFormatByDouble, the FormatterUtils.formatter output. Other text is returned trimmed.
     */
    public static String value(Object object, Object defaultValue, boolean isParseNumeric, boolean isFormatByDouble) {
        return object != null ?
                (ValidateUtils.isNumeric(object.toString().trim()) && isParseNumeric ?
                        (isFormatByDouble ? String.valueOf(FormatterUtils.formatter.format(Double.parseDouble(object.toString().trim())))
                                : String.valueOf(object.toString().trim()))
                        : (object.toString().isEmpty() ? defaultValue.toString() : object.toString().trim()))
                : defaultValue.toString();
    }

    /**
     * Same as the four-argument overload, but numeric text is formatted with the caller's
     * DecimalFormat.
     */
    public static String value(Object object, Object defaultValue, boolean isParseNumeric, DecimalFormat formatter) {
        return object != null ?
                (ValidateUtils.isNumeric(object.toString().trim()) && isParseNumeric ?
                        (String.valueOf(formatter.format(Double.parseDouble(object.toString().trim()))))
                        : (object.toString().isEmpty() ? defaultValue.toString() : object.toString().trim()))
                : defaultValue.toString();
    }

    @Deprecated
    public static String byteToString(byte[] responseBody) {
        String jsonObject = "";
        if (responseBody != null) {
            jsonObject = new String(responseBody);
        }
        return jsonObject;
    }

    public static double convertDoubleFromString(String value) {
        // Null maps to "0". Non-numeric, non-empty text is returned unchanged and makes
        // parseDouble throw.
        double temp = Double.parseDouble(value(value, "0", true));
        // The int cast truncates toward zero, so "12.9" gives 12.0 and "-3.7" gives -3.0.
        return Double.parseDouble(String.valueOf((int) temp));
    }

    private static boolean isNumeric(String str) {
        // Accepts "-12.5" and "7" but not ".5", "1." or "+3".
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }

    public static String getTextStamp(Context context, String value) {
        // Null or empty input becomes "0" and picks the singular string. A fractional value such
        // as "2.5" passes through value unchanged and makes parseInt throw, with no catch here.
        return Integer.parseInt(value(value, "0", true)) <= 1 ? context.getString(R.string.txt_stamp) : context.getString(R.string.txt_stamps);
    }

    public static String getTextPoint(Context context, String value) {
        try {
            // The value is floored before counting, so "1.9" becomes 1 and picks the singular
            // string. Null or unparsable input throws, which the catch turns into the plural
            // fallback.
            return Integer.parseInt(value((int) Math.floor(Double.parseDouble(value)), "0", true)) <= 1 ? context.getString(R.string.txt_point) : context.getString(R.string.txt_points);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getString(R.string.txt_points);
    }

    public static String getTextCoin(Context context, String value) {
        try {
            // Same flooring and fallback as getTextPoint, but with the coin strings.
            return Integer.parseInt(value((int) Math.floor(Double.parseDouble(value)), "0", true)) <= 1 ? context.getString(R.string.txt_coin) : context.getString(R.string.txt_coins);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getString(R.string.txt_coins);
    }


    public static String encode(String url) {
        try {
            URL objecturl = new URL(url);
            // The multi-argument URI constructor quotes characters that are illegal in each
            // component, so a space in the path comes back as %20.
            URI uri = new URI(objecturl.getProtocol(), objecturl.getUserInfo(), objecturl.getHost(), objecturl.getPort(), objecturl.getPath(), objecturl.getQuery(), objecturl.getRef());
            return uri.toURL() + "";
        } catch (MalformedURLException | URISyntaxException e) {
            e.printStackTrace();
            // On a malformed URL or URI syntax error, the input string is returned unchanged.
            return url;
        }
    }

    /**
     * The ArrayList overload is picked when the static type is ArrayList. Both overloads treat
     * null as size 0.
     */
    public static int sizeOf(ArrayList<?> list) {
        return (list == null) ? 0 : list.size();
    }

    public static int sizeOf(List<?> list) {
        return (list == null) ? 0 : list.size();
    }

    public static JSON_TYPE isJSONValid(String test) {
        // Null or whitespace-only input returns Invalid without parsing.
        if (notNull(test)) {
            try {
                // An object parse is tried first. Only if it fails is an array parse tried, and
                // Invalid is returned only when both fail.
                new JSONObject(test);
            } catch (JSONException ex) {
                try {
                    new JSONArray(test);
                } catch (JSONException ex1) {
                    return JSON_TYPE.Invalid;
                }
                return JSON_TYPE.Array;
            }
            return JSON_TYPE.Object;
        }
        return JSON_TYPE.Invalid;
    }

    public enum JSON_TYPE {
        Object
        , Array
        , Invalid
    }

    public static InputStream getInputStream(Context context) {
        // Compares the stored type string from ServiceUtils with the enum constant names, reading
        // it once for each branch.
        if (ServiceUtils.getInputStreamType(context).equals(InputStreamType.Input_2015_2018.toString())) {
            return HttpInputStream.inputStream2015_2018(context);
        } else if (ServiceUtils.getInputStreamType(context).equals(InputStreamType.Input_2018_2021.toString())) {
            return HttpInputStream.inputStream2018_2021(context);
        }
        // Any other stored type yields null, so callers must handle a null stream.
        return null;
    }

    /**
     * A null EditText counts as length 0. Otherwise the current text is measured untrimmed.
     */
    public static int lenght(EditText editText) {
        if (editText == null) {
            return 0;
        }
        return editText.getText().toString().length();
    }

    public static String string(EditText editText) {
        // A null EditText gives "", so callers can chain string methods without a null check.
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }
}

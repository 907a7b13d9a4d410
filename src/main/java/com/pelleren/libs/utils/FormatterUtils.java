/*
 * Holds shared helpers for text input: anchored regex patterns, preset DecimalFormat number
 * formats, regex/replacement pairs that mask ID and card numbers or hyphenate phone numbers, and
 * InputFilter lambdas for EditText fields. Each filter checks every character of an incoming edit
 * on its own against one of the patterns. If any character fails, the filter rejects the whole
 * edit. Build filters with filterLength and the lambda constants, then attach them all through one
 * filter call, because that call replaces the field's whole filter array.
 */
package com.pelleren.libs.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.text.DecimalFormat;

public class FormatterUtils {

    /**
     * Each pattern is anchored and ends with '*', so it also matches an empty string. The filters
     * pass one character at a time, so a character that a filter has stripped down to empty always
     * passes.
     */
    public static final String textNoSymbol = "^[a-zA-Z\u0E01-\u0E2E\u0E30-\u0E4C\\s]*$";
    public static final String textNoSymbolHaveDigit = "^[0-9a-zA-Z\u0E01-\u0E2E\u0E30-\u0E4C\\s]*$";
    public static final String textEnglishOnly = "^[a-zA-Z\\s]*$";
    public static final String textEnglishAndDigit = "^[0-9a-zA-Z- \\s]*$";
    public static final String textThaiOnly = "^[\u0E01-\u0E2E\u0E30-\u0E4C\\s]*$";
    public static final String textThaiAndDigit = "^[0-9\u0E01-\u0E2E\u0E30-\u0E4C- \\s]*$";

    /**
     * '#' marks an optional digit and '0' a required one. With 1234.56 this field gives
     * "1,234.56", formatter0Digit gives "1,235", formatter1Digit gives "1,234.6" and
     * formatter2Digit gives "1,234.56".
     */
    public static DecimalFormat formatter = new DecimalFormat("#,###,##0.##");
    public static DecimalFormat formatter0Digit = new DecimalFormat("#,###,##0");
    public static DecimalFormat formatter1Digit = new DecimalFormat("#,###,##0.0");
    public static DecimalFormat formatter2Digit = new DecimalFormat("#,###,##0.00");
    public static DecimalFormat formatterPercent = new DecimalFormat("#,###,###");
    /**
     * With this pattern, 5.3 formats as "05.30".
     */
    public static DecimalFormat formatter2Digit2Way = new DecimalFormat("#,###,#00.00");  //at least 2 integer and 2 fraction digits, e.g 10.35
    /**
     * With this pattern, 0.456 formats as ".46".
     */
    public static DecimalFormat formatter2DigitOnly = new DecimalFormat(".##");  //fraction part only, up to 2 digits
    /**
     * Each array is {regex, replacement} for String.replaceAll. The \b anchor fixes only the start
     * of the match, so any extra trailing digits stay after the replaced part. The 13 digits
     * 1234567890123 become "**********123".
     */
    public static String[] regFormatHideIdCard = {"\\b(\\d{1})(\\d{4})(\\d{5})(\\d{2})(\\d{1})", "**********$4$5"};
    /**
     * 1234567890123456 splits into 1234, 56, 789012 and 3456, and becomes "1234 56XX XXXX 3456".
     * The third group is dropped from the output.
     */
    public static String[] regFormatCard = {"\\b(\\d{4})(\\d{2})(\\d{6})(\\d{4})", "$1 $2XX XXXX $4"};
    /**
     * 0812345678 becomes "081-234-5678".
     */
    public static String[] regFormatPhone = {"\\b(\\d{3})(\\d{3})(\\d{4})", "$1-$2-$3"};


    /**
     * Instant send to LengthFilter Public
     *
     * @param length maximum text length
     * @return the length filter
     */
    public static InputFilter filterLength(int length) {
        // Pass the result to filter together with the other filters in one call; a second call
        // would drop it.
        return new InputFilter.LengthFilter(length);
    }

    /**
     * Instant Set Filter Public
     *
     * @param editText the field to filter
     * @param filters  the filters to set
     */

    public static void filter(EditText editText, InputFilter... filters) {
        // setFilters replaces the field's whole filter array, so each call discards every filter
        // set by an earlier call, length limits included.
        editText.setFilters(filters);
    }

    /**
     * English letters, digits, '-' and spaces; no leading space
     */
    public static final InputFilter filterEnglishAndDigit = (source, start, end, dest, dstart, dend) -> {
        // An InputFilter that returns "" replaces the inserted range with nothing, and one that
        // returns null keeps the text. So a single bad character discards the whole typed or
        // pasted chunk.
        for (int k = start; k < end; k++) {
            // dstart == 0 means the text goes in at the start of the field. A space as the first
            // character of that chunk rejects all of it, so pasting " a" into an empty field inserts nothing.
            if (dstart == 0 && k == start && String.valueOf(source.charAt(k)).equals(" ")) {
                return "";
            }
            if (!String.valueOf(source.charAt(k)).matches(textEnglishAndDigit)) {
                return "";
            }
        }
        return null;
    };


    /**
     * Thai letters, digits, '-' and spaces
     * no leading space
     */
    public static final InputFilter filterThaiAndDigit = (source, start, end, dest, dstart, dend) -> {
        // Same checks as filterEnglishAndDigit, but each character is tested against
        // textThaiAndDigit.
        for (int k = start; k < end; k++) {
            if (dstart == 0 && k == start && String.valueOf(source.charAt(k)).equals(" ")) {
                return "";
            }
            if (!String.valueOf(source.charAt(k)).matches(textThaiAndDigit)) {
                return "";
            }
        }
        return null;
    };

    /**
     * English and Thai letters and digits, no symbols
     */
    public static final InputFilter filterNoSymbolHaveDigit = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            // Spaces skip every check below and are accepted as they are. The '฿' test runs before
            // the pattern test.
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                }
                if (String.valueOf(source.charAt(i)).contains("฿")) {
                    return "";
                }
                if (!String.valueOf(source.charAt(i)).matches(textNoSymbolHaveDigit)) {
                    return "";
                }
            }

        }
        return null;
    };
    public static final InputFilter filterNoSymbolHaveDigitAddress = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                }
                // '-', '.', '/' and ',' are removed before matching. Each one becomes an empty
                // string that the pattern accepts, so text such as "12/3-4, Soi 5." passes.
                if (!String.valueOf(source.charAt(i)).replace("-","").replace(".","").replace("/","").replace(",","").matches(textNoSymbolHaveDigit)) {
                    return "";
                }
            }
        }
        return null;
    };

    public static final InputFilter filterNoSymbolHaveDigit1 = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                }
                if (String.valueOf(source.charAt(i)).contains("฿")) {
                    return "";
                }
                // Only '-' is stripped here, so '-' is the one extra symbol this variant admits
                // beyond what filterNoSymbolHaveDigit accepts.
                if (!String.valueOf(source.charAt(i)).replace("-", "").matches(textNoSymbolHaveDigit)) {
                    return "";
                }
            }
        }
        return null;
    };



    /**
     * English and Thai letters, no digits or symbols
     */
    public static final InputFilter filterNoSymbol = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (!String.valueOf(source.charAt(i)).equals(" ")) {
                if (dstart == 0 && String.valueOf(source.charAt(i)).equals(" ")) {
                    return "";
                }
                if (String.valueOf(source.charAt(i)).contains("฿")) {
                    return "";
                }
                if (!String.valueOf(source.charAt(i)).replace(" ", "").matches(textNoSymbol)) {
                    return "";
                }
            }
        }
        return null;
    };


    /**
     * English letters and spaces; no leading space
     */
    public static final InputFilter filterEnglishOnly = (source, start, end, dest, dstart, dend) -> {
        for (int k = start; k < end; k++) {
            // A space at the very start of the field rejects the chunk. A space later in the text
            // is accepted by the pattern.
            if (dstart == 0 && k == start && String.valueOf(source.charAt(k)).equals(" ")) {
                return "";
            }
            if (!String.valueOf(source.charAt(k)).matches(textEnglishOnly)) {
                return "";
            }
        }
        return null;
    };

    /**
     * Thai letters and spaces; no leading space
     */
    public static final InputFilter filterThaiOnly = (source, start, end, dest, dstart, dend) -> {
        for (int k = start; k < end; k++) {
            // Same leading-space rule as filterEnglishOnly, with textThaiOnly as the pattern.
            if (dstart == 0 && k == start && String.valueOf(source.charAt(k)).equals(" ")) {
                return "";
            }
            if (!String.valueOf(source.charAt(k)).matches(textThaiOnly)) {
                return "";
            }
        }
        return null;
    };


}

/*
 * Shared constants: an empty string, a fixed ScreenSize value, and integer codes 1 to 5 for screen
 * states like lost connection, error results or empty data.
 */
package com.evrelio.of.deb.whatsalethailand.util;

public class Constant {
    public static final String EMPTY = "";
    public static final int ScreenSize = 1532;
    public static int STATE_INTERNET_LOST = 1;
    public static int STATE_EMPTY_MARKETPLACE_DATA = 2;
    public static int STATE_RESULT_ERROR = 3;
    public static int STATE_EMPTY_BRAND_DATA = 4;
    public static int STATE_EMPTY_PROMOTION_DATA = 5;
}

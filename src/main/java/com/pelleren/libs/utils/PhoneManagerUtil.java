/*
 * Reads the SIM operator code from the TelephonyManager service and checks it against three fixed
 * operator codes. Both methods return a default instead of throwing: false or an empty string when
 * the context is null or the lookup fails.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneManagerUtil {
    private static String TAG = PhoneManagerUtil.class.getName();
    final static public String SimOperatorAIS1 = "52001";
    final static public String SimOperatorAIS2 = "52003";
    final static public String SimOperatorAIS3 = "52023";

    /**
     * True only when the operator code is non-empty and equals one of the three constants; a null
     * context, an empty code or any exception gives false.
     */
    public static boolean IsSimAIS(Context context) {
        boolean isAIS = false;
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                String SimOperator = null;
                SimOperator = tm.getSimOperator();
                if (SimOperator != null && !SimOperator.equals("")) {
                    isAIS = SimOperator.equals(SimOperatorAIS1) || SimOperator.equals(SimOperatorAIS2) || SimOperator.equals(SimOperatorAIS3);
                }

            } catch (Exception e) {
            }
        }
        return isAIS;
    }

    /**
     * Returns an empty string for a null context or a failed lookup; otherwise it returns
     * getSimOperator's value unchecked, which may itself be empty when there is no SIM.
     */
    public static String GetSimOperator(Context context) {
        String SimOperator = "";
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                SimOperator = tm.getSimOperator();

            } catch (Exception e) {
            }
        }
        return SimOperator;
    }
}

/*
 * Logs the language reported by LanguageUtils, sets the language to that same value, and logs it
 * again, to show the getter and setter working on one activity.
 */
package com.pelleren.libs.sample_code;

import android.app.Activity;

import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;

/*
*
*   1) getLanguage
*       getLanguage(Context)
*       return current value language
*
*   2) setLanguage
*       setLanguage(Context, String);
*
*
* */
public class HowToUseLanguage {
    private void howTo(Activity activity) {
        Logg.i(LanguageUtils.getLanguage(activity));
        LanguageUtils.setLanguage(activity, LanguageUtils.getLanguage(activity));
        Logg.i(LanguageUtils.getLanguage(activity));
    }
}

/*
 * Wraps common view calls so a null view or activity is ignored instead of throwing; the keyboard
 * helpers look up the input method service from the activity and do nothing when it is absent.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Null-safe visibility and keyboard helpers.
 */
public class ViewUtils {

    /**
     * GONE also takes the view out of layout, unlike invisible, which keeps its space.
     */
    public static void gone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the soft keyboard from the activity's focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so the call
        // stops here.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) return;
        // Focus is requested first so the field is the view the keyboard attaches to;
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sets letter spacing in ems. The int argument is not read.
     */
    public static void setLetterSpacing(TextView textView, int version, float spacing) {
        if (textView != null) textView.setLetterSpacing(spacing);
    }
}

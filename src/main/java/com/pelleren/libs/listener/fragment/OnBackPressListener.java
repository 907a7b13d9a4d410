package com.pelleren.libs.listener.fragment;

/**
 * A fragment that handles the back key itself; true means it was handled.
 */
public interface OnBackPressListener {
    boolean onBackPressed();
}

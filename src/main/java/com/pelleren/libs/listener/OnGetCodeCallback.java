package com.pelleren.libs.listener;

/**
 * Result of asking for a request-help code; the code is null on failure.
 */
public interface OnGetCodeCallback {
    void result(boolean success, String code);
}

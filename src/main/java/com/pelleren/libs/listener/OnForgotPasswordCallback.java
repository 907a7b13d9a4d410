/*
 * Lets the caller show progress around a forgot-password call, then receive its success flag and
 * response.
 */
package com.pelleren.libs.listener;

import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of a forgot-password request.
 */
public interface OnForgotPasswordCallback {
    void result(boolean isSuccess, ResponseModel response);

    void showProgress();

    void hideProgress();
}

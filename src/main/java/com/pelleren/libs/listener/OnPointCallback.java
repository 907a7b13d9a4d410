package com.pelleren.libs.listener;

import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of a points request; the model is null on failure.
 */
public interface OnPointCallback {
    void result(boolean success, ResponseModel response, BuzzeBeesPointModel point);
}

package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of loading the profile points; the model is null on failure.
 */
public interface OnProfilePointCallback {
    void result(boolean success, ResponseModel response, PointModel point);
}

package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.ChangeMobileModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of changing the mobile number; the model is null on failure.
 */
public interface OnChangeMobileCallback {
    void result(boolean success, ResponseModel response, ChangeMobileModel changeMobile);

    void showProgress();

    void hideProgress();
}

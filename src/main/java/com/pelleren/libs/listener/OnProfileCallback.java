package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of loading the profile; the model is null on failure.
 */
public interface OnProfileCallback {
    void result(boolean success, ResponseModel response, ProfileModel profile);

    void showProgress();

    void hideProgress();
}

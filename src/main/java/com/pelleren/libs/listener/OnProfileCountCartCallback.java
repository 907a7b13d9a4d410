package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of loading the cart count; the model is null on failure.
 */
public interface OnProfileCountCartCallback {
    void result(boolean success, ResponseModel response, AddCartModel cart);
}

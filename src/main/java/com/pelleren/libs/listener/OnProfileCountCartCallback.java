package com.pelleren.libs.listener;

import com.evrelio.of.deb.whatsalethailand.model.marketplace.list.AddCartModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of loading the cart count; the model is null on failure.
 */
public interface OnProfileCountCartCallback {
    void result(boolean success, ResponseModel response, AddCartModel cart);
}

package com.pelleren.libs.listener;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;

import java.util.ArrayList;

/**
 * Result of posting a review, and the list shown while it is sent.
 */
public interface OnPostCallback {
    void result(boolean success, ResponseModel response, ArrayList<ReviewModel> reviews);

    void dataHolder(ArrayList<ReviewModel> reviews);
}
